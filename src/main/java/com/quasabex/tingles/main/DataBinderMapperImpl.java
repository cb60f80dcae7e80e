/*
 * Maps Android layout resource ids to the ViewDataBinding classes for this module's 33 layouts,
 * and lists the other mappers it depends on. A static table turns each R.layout id into a private
 * id from 1 to 33. getDataBinder switches on that id, checks the root view's tag against the one
 * string that layout expects and builds the matching binding. getLayoutId runs the other way, from
 * a tag string back to an R.layout id. Ids this class does not own give null or 0. Adding a layout
 * means keeping the constant, the table entry, the switch case and the getLayoutId line in step.
 */
package com.quasabex.tingles.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.epoxy.ViewBindingMapper;
import com.quasabex.common.ui.AppDataBinderMapper;
import com.quasabex.tingles.base.TinglesDataBinderMapper;
import com.quasabex.tingles.main.binding.ArtistDetailBinding2;
import com.quasabex.tingles.main.binding.ArtistDetailBindingImpl;
import com.quasabex.tingles.main.binding.ArtistImageItemBinding;
import com.quasabex.tingles.main.binding.ArtistItemBinding;
import com.quasabex.tingles.main.binding.ArtistRowBinding;
import com.quasabex.tingles.main.binding.ContentCardBinding;
import com.quasabex.tingles.main.binding.DialogBindingImpl;
import com.quasabex.tingles.main.binding.DismissBannerBinding;
import com.quasabex.tingles.main.binding.ExploreBinding;
import com.quasabex.tingles.main.binding.MainActivityBindingImpl;
import com.quasabex.tingles.main.binding.MoreButtonBinding2;
import com.quasabex.tingles.main.binding.MoreButtonBindingImpl;
import com.quasabex.tingles.main.binding.PlayRandomBinding;
import com.quasabex.tingles.main.binding.PlayerLayoutBinding;
import com.quasabex.tingles.main.binding.PlaylistDetailBinding;
import com.quasabex.tingles.main.binding.PlaylistFragmentBinding;
import com.quasabex.tingles.main.binding.PlaylistItemBinding;
import com.quasabex.tingles.main.binding.PlaylistTileBinding;
import com.quasabex.tingles.main.binding.PlaylistTitleImageItemBinding;
import com.quasabex.tingles.main.binding.PlaylistTitleItemBinding;
import com.quasabex.tingles.main.binding.RecyclerScreenBinding;
import com.quasabex.tingles.main.binding.SearchFragmentBinding;
import com.quasabex.tingles.main.binding.SendMessageBindingImpl;
import com.quasabex.tingles.main.binding.ShareBindingImpl;
import com.quasabex.tingles.main.binding.SingleTextBinding;
import com.quasabex.tingles.main.binding.SingleTextViewBinding;
import com.quasabex.tingles.main.binding.TextButtonBinding;
import com.quasabex.tingles.main.binding.TextRemoveBinding;
import com.quasabex.tingles.main.binding.ThumbnailCardBinding;
import com.quasabex.tingles.main.binding.ThumbnailMoreButtonBinding;
import com.quasabex.tingles.main.binding.VideoCardBinding;
import com.quasabex.tingles.main.binding.VideoDownloadItemBinding;
import com.quasabex.tingles.main.binding.YourVideosFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields; every answer comes from the static table and the fixed tag strings
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean the layout is not one of these. The values serve only as switch labels inside
   * this class.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGREVIEWAPP = 2;

  private static final int LAYOUT_FRAGMENTARTISTPROFILE = 3;

  private static final int LAYOUT_FRAGMENTEXPLORE = 4;

  /**
   * fragment_home is the layout traced step by step in getDataBinder below.
   */
  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_FRAGMENTPLAYER = 6;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 7;

  private static final int LAYOUT_FRAGMENTSEARCH = 8;

  private static final int LAYOUT_FRAGMENTYOURVIDEOS = 9;

  private static final int LAYOUT_VIEWHOLDERARTISTCOMPAT = 10;

  private static final int LAYOUT_VIEWHOLDERARTISTMINIGRID = 11;

  private static final int LAYOUT_VIEWHOLDERARTISTPREVIEWCOMPAT = 12;

  private static final int LAYOUT_VIEWHOLDERARTISTVLIST = 13;

  private static final int LAYOUT_VIEWHOLDEREXPLOREARTIST = 14;

  private static final int LAYOUT_VIEWHOLDERFOOTER = 15;

  private static final int LAYOUT_VIEWHOLDERHEADER = 16;

  private static final int LAYOUT_VIEWHOLDERHORIZONTALMOREARTIST = 17;

  private static final int LAYOUT_VIEWHOLDERHORIZONTALMOREVIDEO = 18;

  private static final int LAYOUT_VIEWHOLDERINFOCARD = 19;

  private static final int LAYOUT_VIEWHOLDERPLAYLISTFEATURED = 20;

  private static final int LAYOUT_VIEWHOLDERPLAYLISTGRID = 21;

  private static final int LAYOUT_VIEWHOLDERPLAYLISTHORIZONTAL = 22;

  private static final int LAYOUT_VIEWHOLDERPLAYLISTMINIGRID = 23;

  private static final int LAYOUT_VIEWHOLDERPLAYLISTVLIST = 24;

  private static final int LAYOUT_VIEWHOLDERPREMIUMBANNER = 25;

  private static final int LAYOUT_VIEWHOLDERSEARCHHISTORY = 26;

  private static final int LAYOUT_VIEWHOLDERSENDFEEDBACK = 27;

  private static final int LAYOUT_VIEWHOLDERSHAREAPP = 28;

  private static final int LAYOUT_VIEWHOLDERSHUFFLEBANNER = 29;

  private static final int LAYOUT_VIEWHOLDERTEXT = 30;

  private static final int LAYOUT_VIEWHOLDERVIDEOFEATURED = 31;

  private static final int LAYOUT_VIEWHOLDERVIDEOGRID = 32;

  /**
   * The highest id, 33, equals both the number of layouts and the table's initial capacity.
   */
  private static final int LAYOUT_VIEWHOLDERVIDEOVLIST = 33;

  /**
   * Keyed by R.layout id, with the private id as the value; it is sized for the 33 entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class loads, so the table is complete before any getDataBinder call reads
    // it. If two puts used the same R.layout id, the later one would overwrite the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_app, LAYOUT_DIALOGREVIEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_profile, LAYOUT_FRAGMENTARTISTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_videos, LAYOUT_FRAGMENTYOURVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_artist_compat, LAYOUT_VIEWHOLDERARTISTCOMPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_artist_mini_grid, LAYOUT_VIEWHOLDERARTISTMINIGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_artist_preview_compat, LAYOUT_VIEWHOLDERARTISTPREVIEWCOMPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_artist_vlist, LAYOUT_VIEWHOLDERARTISTVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_explore_artist, LAYOUT_VIEWHOLDEREXPLOREARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_footer, LAYOUT_VIEWHOLDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_header, LAYOUT_VIEWHOLDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_horizontal_more_artist, LAYOUT_VIEWHOLDERHORIZONTALMOREARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_horizontal_more_video, LAYOUT_VIEWHOLDERHORIZONTALMOREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_info_card, LAYOUT_VIEWHOLDERINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_playlist_featured, LAYOUT_VIEWHOLDERPLAYLISTFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_playlist_grid, LAYOUT_VIEWHOLDERPLAYLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_playlist_horizontal, LAYOUT_VIEWHOLDERPLAYLISTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_playlist_mini_grid, LAYOUT_VIEWHOLDERPLAYLISTMINIGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_playlist_vlist, LAYOUT_VIEWHOLDERPLAYLISTVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_premium_banner, LAYOUT_VIEWHOLDERPREMIUMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_search_history, LAYOUT_VIEWHOLDERSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_send_feedback, LAYOUT_VIEWHOLDERSENDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_share_app, LAYOUT_VIEWHOLDERSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_shuffle_banner, LAYOUT_VIEWHOLDERSHUFFLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_text, LAYOUT_VIEWHOLDERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_video_featured, LAYOUT_VIEWHOLDERVIDEOFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_video_grid, LAYOUT_VIEWHOLDERVIDEOGRID);
    // Every layout listed here also needs a case in getDataBinder; without one, its private id
    // falls through the switch and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_video_vlist, LAYOUT_VIEWHOLDERVIDEOVLIST);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when the id
   * is not in the table. For a known id it either returns a new binding or throws; it never
   * returns null when the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 5 here, and an id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the table lacks layoutId, and then the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is compared below against one fixed string per layout, such as
      // "layout/fragment_home_0".
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before the switch, with a plain
      // RuntimeException. A wrong non-null tag fails later with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds one binding class. Several binding
      // names differ from their layout names (fragment_home builds RecyclerScreenBinding), so read
      // the case rather than guessing from the layout.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_main maps to 1, and a root tagged
        // "layout/activity_main_0" yields a new MainActivityBindingImpl over that view.
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(mapper, view);
          }
          // Any other tag, even one valid for a different layout, ends here; the code never falls
          // back to another case.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWAPP: {
          if("layout/dialog_review_app_0".equals(tag)) {
            return new DialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_app is invalid. Received: " + tag);
        }
        // fragment_artist_profile (3) builds ArtistDetailBinding2, while
        // view_holder_explore_artist (14) builds ArtistDetailBindingImpl; these are separate
        // classes.
        case  LAYOUT_FRAGMENTARTISTPROFILE: {
          if("layout/fragment_artist_profile_0".equals(tag)) {
            return new ArtistDetailBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if("layout/fragment_explore_0".equals(tag)) {
            return new ExploreBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_home maps to 5, the tag "layout/fragment_home_0" matches, and a
        // new RecyclerScreenBinding is returned. A tag of "layout/fragment_explore_0" on this view
        // throws IllegalArgumentException, even though that tag is valid for case 4.
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new RecyclerScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if("layout/fragment_player_0".equals(tag)) {
            return new PlayerLayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOURVIDEOS: {
          if("layout/fragment_your_videos_0".equals(tag)) {
            return new YourVideosFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_your_videos is invalid. Received: " + tag);
        }
        // The view-holder layouts from here on, ids 10 to 33, are matched the same way as the
        // screens above; only the tag string and the binding class change.
        case  LAYOUT_VIEWHOLDERARTISTCOMPAT: {
          if("layout/view_holder_artist_compat_0".equals(tag)) {
            return new ArtistItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_artist_compat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERARTISTMINIGRID: {
          if("layout/view_holder_artist_mini_grid_0".equals(tag)) {
            return new ArtistImageItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_artist_mini_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERARTISTPREVIEWCOMPAT: {
          if("layout/view_holder_artist_preview_compat_0".equals(tag)) {
            return new ThumbnailCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_artist_preview_compat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERARTISTVLIST: {
          if("layout/view_holder_artist_vlist_0".equals(tag)) {
            return new ArtistRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_artist_vlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREXPLOREARTIST: {
          if("layout/view_holder_explore_artist_0".equals(tag)) {
            return new ArtistDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_explore_artist is invalid. Received: " + tag);
        }
        // view_holder_footer (15) and view_holder_horizontal_more_artist (17) build
        // MoreButtonBindingImpl and MoreButtonBinding2, which are two distinct classes.
        case  LAYOUT_VIEWHOLDERFOOTER: {
          if("layout/view_holder_footer_0".equals(tag)) {
            return new MoreButtonBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_footer is invalid. Received: " + tag);
        }
        // view_holder_header (16) builds SingleTextBinding, while view_holder_text (30) builds
        // SingleTextViewBinding.
        case  LAYOUT_VIEWHOLDERHEADER: {
          if("layout/view_holder_header_0".equals(tag)) {
            return new SingleTextBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHORIZONTALMOREARTIST: {
          if("layout/view_holder_horizontal_more_artist_0".equals(tag)) {
            return new MoreButtonBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_horizontal_more_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHORIZONTALMOREVIDEO: {
          if("layout/view_holder_horizontal_more_video_0".equals(tag)) {
            return new ThumbnailMoreButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_horizontal_more_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINFOCARD: {
          if("layout/view_holder_info_card_0".equals(tag)) {
            return new DismissBannerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_info_card is invalid. Received: " + tag);
        }
        // The five playlist view holders, ids 20 to 24, each build a different binding class.
        case  LAYOUT_VIEWHOLDERPLAYLISTFEATURED: {
          if("layout/view_holder_playlist_featured_0".equals(tag)) {
            return new PlaylistItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_playlist_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPLAYLISTGRID: {
          if("layout/view_holder_playlist_grid_0".equals(tag)) {
            return new PlaylistTileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_playlist_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPLAYLISTHORIZONTAL: {
          if("layout/view_holder_playlist_horizontal_0".equals(tag)) {
            return new PlaylistDetailBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_playlist_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPLAYLISTMINIGRID: {
          if("layout/view_holder_playlist_mini_grid_0".equals(tag)) {
            return new PlaylistTitleItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_playlist_mini_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPLAYLISTVLIST: {
          if("layout/view_holder_playlist_vlist_0".equals(tag)) {
            return new PlaylistTitleImageItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_playlist_vlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPREMIUMBANNER: {
          if("layout/view_holder_premium_banner_0".equals(tag)) {
            return new TextButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_premium_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHHISTORY: {
          if("layout/view_holder_search_history_0".equals(tag)) {
            return new TextRemoveBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSENDFEEDBACK: {
          if("layout/view_holder_send_feedback_0".equals(tag)) {
            return new SendMessageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_send_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSHAREAPP: {
          if("layout/view_holder_share_app_0".equals(tag)) {
            return new ShareBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSHUFFLEBANNER: {
          if("layout/view_holder_shuffle_banner_0".equals(tag)) {
            return new PlayRandomBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_shuffle_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTEXT: {
          if("layout/view_holder_text_0".equals(tag)) {
            return new SingleTextViewBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_text is invalid. Received: " + tag);
        }
        // The three video view holders, ids 31 to 33, build ContentCardBinding, VideoCardBinding
        // and VideoDownloadItemBinding in that order.
        case  LAYOUT_VIEWHOLDERVIDEOFEATURED: {
          if("layout/view_holder_video_featured_0".equals(tag)) {
            return new ContentCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_video_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIDEOGRID: {
          if("layout/view_holder_video_grid_0".equals(tag)) {
            return new VideoCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_video_grid is invalid. Received: " + tag);
        }
        // This is the last case; the next unused private id would be 34.
        case  LAYOUT_VIEWHOLDERVIDEOVLIST: {
          if("layout/view_holder_video_vlist_0".equals(tag)) {
            return new VideoDownloadItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_video_vlist is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or when it is in the table but no case handles
    // its private id.
    return null;
  }

  /**
   * Overload for a set of root views. It reads only views[0] and returns null for every input. Its
   * one effect is the RuntimeException for an untagged first view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the table is read, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view overload; 0 again means the layout is not one of
    // the 33.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table is turned into a binding from an array of roots, so a valid tag also
    // ends here with null.
    return null;
  }

  /**
   * Builds a fresh list on every call, so each caller gets its own ArrayList and new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls, so the list is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ViewBindingMapper());
    result.add(new AppDataBinderMapper());
    result.add(new TinglesDataBinderMapper());
    // Declared as a List, but the object returned is a plain ArrayList that callers can modify.
    return result;
  }

  // The layout a root tag names, for DataBindingUtil.bind(view). No layout here has variables.
  @Override
  public int getLayoutId(String tag) {
    // Tags are compared as literal.equals(tag), so a null tag raises no exception and simply
    // matches nothing.
    if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
    // Each string must equal the one checked in the matching getDataBinder case; otherwise this
    // method accepts a tag that getDataBinder then rejects.
    if ("layout/dialog_review_app_0".equals(tag)) return R.layout.dialog_review_app;
    if ("layout/fragment_artist_profile_0".equals(tag)) return R.layout.fragment_artist_profile;
    if ("layout/fragment_explore_0".equals(tag)) return R.layout.fragment_explore;
    if ("layout/fragment_home_0".equals(tag)) return R.layout.fragment_home;
    if ("layout/fragment_player_0".equals(tag)) return R.layout.fragment_player;
    if ("layout/fragment_playlist_0".equals(tag)) return R.layout.fragment_playlist;
    if ("layout/fragment_search_0".equals(tag)) return R.layout.fragment_search;
    if ("layout/fragment_your_videos_0".equals(tag)) return R.layout.fragment_your_videos;
    // Screens come first, then view holders, in the same order as the constants. No two strings
    // are equal, so the order only sets how many comparisons run; a view_holder_video_vlist tag
    // takes 33.
    if ("layout/view_holder_artist_compat_0".equals(tag)) return R.layout.view_holder_artist_compat;
    if ("layout/view_holder_artist_mini_grid_0".equals(tag)) return R.layout.view_holder_artist_mini_grid;
    if ("layout/view_holder_artist_preview_compat_0".equals(tag)) return R.layout.view_holder_artist_preview_compat;
    if ("layout/view_holder_artist_vlist_0".equals(tag)) return R.layout.view_holder_artist_vlist;
    if ("layout/view_holder_explore_artist_0".equals(tag)) return R.layout.view_holder_explore_artist;
    if ("layout/view_holder_footer_0".equals(tag)) return R.layout.view_holder_footer;
    if ("layout/view_holder_header_0".equals(tag)) return R.layout.view_holder_header;
    if ("layout/view_holder_horizontal_more_artist_0".equals(tag)) return R.layout.view_holder_horizontal_more_artist;
    if ("layout/view_holder_horizontal_more_video_0".equals(tag)) return R.layout.view_holder_horizontal_more_video;
    if ("layout/view_holder_info_card_0".equals(tag)) return R.layout.view_holder_info_card;
    if ("layout/view_holder_playlist_featured_0".equals(tag)) return R.layout.view_holder_playlist_featured;
    if ("layout/view_holder_playlist_grid_0".equals(tag)) return R.layout.view_holder_playlist_grid;
    if ("layout/view_holder_playlist_horizontal_0".equals(tag)) return R.layout.view_holder_playlist_horizontal;
    if ("layout/view_holder_playlist_mini_grid_0".equals(tag)) return R.layout.view_holder_playlist_mini_grid;
    if ("layout/view_holder_playlist_vlist_0".equals(tag)) return R.layout.view_holder_playlist_vlist;
    if ("layout/view_holder_premium_banner_0".equals(tag)) return R.layout.view_holder_premium_banner;
    if ("layout/view_holder_search_history_0".equals(tag)) return R.layout.view_holder_search_history;
    if ("layout/view_holder_send_feedback_0".equals(tag)) return R.layout.view_holder_send_feedback;
    if ("layout/view_holder_share_app_0".equals(tag)) return R.layout.view_holder_share_app;
    if ("layout/view_holder_shuffle_banner_0".equals(tag)) return R.layout.view_holder_shuffle_banner;
    if ("layout/view_holder_text_0".equals(tag)) return R.layout.view_holder_text;
    if ("layout/view_holder_video_featured_0".equals(tag)) return R.layout.view_holder_video_featured;
    if ("layout/view_holder_video_grid_0".equals(tag)) return R.layout.view_holder_video_grid;
    if ("layout/view_holder_video_vlist_0".equals(tag)) return R.layout.view_holder_video_vlist;
    // Unknown or null tags give 0, which is never a valid resource id, so callers can tell that
    // nothing matched.
    return 0;
  }

  /**
   * Returns null for every localId, because this mapper keeps no table of binding-variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
