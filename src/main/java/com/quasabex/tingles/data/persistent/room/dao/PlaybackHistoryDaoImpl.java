/*
 * Stores and reads video playback history in the video_playback_history table through Room,
 * returning the work as RxJava Completable, Single and Flowable values plus one blocking list
 * call. Writes flatten a VideoPlaybackHistoryEntry and its nested video, artist, playback config
 * and landscape and portrait center configs into 22 columns, and the full-row reads rebuild that
 * nesting by treating an all-NULL group of columns as a null object. Every method goes through the
 * one shared RoomDatabase. The write statements are built once in the constructor and reused
 * through acquire and release, while each stream-returning query binds its arguments when called
 * and runs its SQL only when subscribed. Each write opens a transaction, marks it successful only
 * after the statement completes, and ends it in a finally block, so a thrown error rolls the
 * change back.
 */
package com.quasabex.tingles.data.persistent.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry;
import com.quasabex.tingles.data.persistent.room.entities.CenterConfigEntry;
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry;
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry;
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry;
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryMinimalEntry;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the overridden VideoPlaybackDao methods against a single table. The only state is the
 * database and three reusable statements, all assigned once in the constructor and never
 * reassigned, so one instance can serve many calls.
 */
public final class PlaybackHistoryDaoImpl extends VideoPlaybackDao {
  /**
   * Shared by every callable below for transactions and cursor queries; the queries capture it
   * when their streams run, so it must stay open for as long as any returned stream may be
   * subscribed.
   */
  private final RoomDatabase database;

  /**
   * Binds all 22 columns of one entry to an INSERT OR REPLACE statement; both insert and insertAll
   * route through it, so any change to the column list must be made in both the SQL text and the
   * bind indexes.
   */
  private final EntityInsertionAdapter<VideoPlaybackHistoryEntry> historyInsertAdapter;

  /**
   * Reused DELETE statement with one placeholder for the cutoff time; callers must acquire it,
   * bind, execute and release it, in that order.
   */
  private final SharedSQLiteStatement deleteOlderThanStatement;

  /**
   * Reused UPDATE statement with three placeholders, bound in the order delta, id, played_at to
   * match the SQL text.
   */
  private final SharedSQLiteStatement updateDurationStatement;

  /**
   * Builds every adapter and statement once, up front, so later calls only bind values and
   * execute; nothing here touches the database beyond handing __db to each helper.
   */
  public PlaybackHistoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // The bind order here defines the column mapping: indexes 1 to 4 are the entry's own fields, 5
    // to 9 the video, 10 to 15 the artist, 16 the square-ratio flag, 17 to 19 landscape and 20 to
    // 22 portrait.
    this.historyInsertAdapter = new EntityInsertionAdapter<VideoPlaybackHistoryEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlaybackHistoryEntry value) {
        // Nullable strings are bound as SQL NULL explicitly instead of being passed to bindString,
        // so a missing id or playlist uuid is stored as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlaylistUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistUuid());
        }
        // playedAt and duration are primitives and are bound without a null check; they are always
        // present in the row.
        stmt.bindLong(3, value.getPlayedAt());
        stmt.bindLong(4, value.getDuration());
        // The nested video is stored inline rather than in another table; when it is null every
        // video-related column from 5 to 22 is written as NULL further down.
        final VideoEntry video = value.getVideo();
        if (video != null) {
          if (video.getUuid() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, video.getUuid());
          }
          if (video.getTitle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, video.getTitle());
          }
          if (video.getThumbnailImage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, video.getThumbnailImage());
          }
          // The video duration is bound as a long, and the read paths read it back with getLong,
          // while the entry's own duration at index 4 is read back with getInt.
          stmt.bindLong(8, video.getDuration());
          // Booleans are stored as 1 or 0; the read paths turn them back into booleans with a
          // non-zero test, so any non-zero value reads as true.
          stmt.bindLong(9, video.isTinglesOriginal() ? 1 : 0);
          // The artist fills indexes 10 to 15; each of its six strings gets its own null check so
          // a partly filled artist keeps its known fields.
          final ArtistEntry artist = video.getArtist();
          if (artist != null) {
            if (artist.getUuid() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, artist.getUuid());
            }
            if (artist.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, artist.getName());
            }
            if (artist.getProfileImage() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, artist.getProfileImage());
            }
            if (artist.getPreviewVideo() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, artist.getPreviewVideo());
            }
            if (artist.getDescription() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, artist.getDescription());
            }
            if (artist.getContentLanguage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, artist.getContentLanguage());
            }
          } else {
            // With no artist, all six artist columns become NULL, which is exactly the pattern the
            // read paths use to rebuild a null artist.
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
          // The playback config fills indexes 16 to 22: one flag, then three values each for the
          // landscape and portrait center configs.
          final PlaybackConfigEntry playbackConfig = video.getPlaybackConfig();
          if (playbackConfig != null) {
            // The square-ratio flag is written only when a config exists, so a non-null config
            // always leaves index 16 non-NULL and the read paths rebuild it.
            stmt.bindLong(16, playbackConfig.isSquareRatio() ? 1 : 0);
            final CenterConfigEntry landscape = playbackConfig.getLandscape();
            // Center X, center Y and scale are bound with bindDouble and read back later with
            // getFloat, so values go through a float on the way out.
            if (landscape != null) {
              stmt.bindDouble(17, landscape.getCenterX());
              stmt.bindDouble(18, landscape.getCenterY());
              stmt.bindDouble(19, landscape.getScale());
            } else {
              stmt.bindNull(17);
              stmt.bindNull(18);
              stmt.bindNull(19);
            }
            // Portrait uses the same three-value layout as landscape, shifted to indexes 20 to 22.
            final CenterConfigEntry portrait = playbackConfig.getPortrait();
            if (portrait != null) {
              stmt.bindDouble(20, portrait.getCenterX());
              stmt.bindDouble(21, portrait.getCenterY());
              stmt.bindDouble(22, portrait.getScale());
            } else {
              // A missing portrait writes three NULLs, mirroring the landscape case so each
              // orientation can be absent on its own.
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
          } else {
            // With no config, all seven config columns are NULL, which the read paths rebuild as a
            // null PlaybackConfigEntry.
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          // With no video, every column from 5 to 22 is NULL; the read paths rebuild a null video
          // only when all 18 of these columns are NULL.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a uniqueness
        // constraint and insert this one, instead of failing; the 22 placeholders match bind
        // indexes 1 to 22 in the same order as the column list.
        return "INSERT OR REPLACE INTO `video_playback_history` (`id`,`playlist_uuid`,`played_at`,`duration`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The following adapters are created but never kept or used by this DAO.
    new EntityInsertionAdapter<VideoPlaybackHistoryEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlaybackHistoryEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlaylistUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistUuid());
        }
        stmt.bindLong(3, value.getPlayedAt());
        stmt.bindLong(4, value.getDuration());
        final VideoEntry video = value.getVideo();
        if (video != null) {
          if (video.getUuid() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, video.getUuid());
          }
          if (video.getTitle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, video.getTitle());
          }
          if (video.getThumbnailImage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, video.getThumbnailImage());
          }
          stmt.bindLong(8, video.getDuration());
          stmt.bindLong(9, video.isTinglesOriginal() ? 1 : 0);
          final ArtistEntry artist = video.getArtist();
          if (artist != null) {
            if (artist.getUuid() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, artist.getUuid());
            }
            if (artist.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, artist.getName());
            }
            if (artist.getProfileImage() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, artist.getProfileImage());
            }
            if (artist.getPreviewVideo() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, artist.getPreviewVideo());
            }
            if (artist.getDescription() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, artist.getDescription());
            }
            if (artist.getContentLanguage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, artist.getContentLanguage());
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
          final PlaybackConfigEntry playbackConfig = video.getPlaybackConfig();
          if (playbackConfig != null) {
            stmt.bindLong(16, playbackConfig.isSquareRatio() ? 1 : 0);
            final CenterConfigEntry landscape = playbackConfig.getLandscape();
            if (landscape != null) {
              stmt.bindDouble(17, landscape.getCenterX());
              stmt.bindDouble(18, landscape.getCenterY());
              stmt.bindDouble(19, landscape.getScale());
            } else {
              stmt.bindNull(17);
              stmt.bindNull(18);
              stmt.bindNull(19);
            }
            final CenterConfigEntry portrait = playbackConfig.getPortrait();
            if (portrait != null) {
              stmt.bindDouble(20, portrait.getCenterX());
              stmt.bindDouble(21, portrait.getCenterY());
              stmt.bindDouble(22, portrait.getScale());
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `video_playback_history` (`id`,`playlist_uuid`,`played_at`,`duration`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<VideoPlaybackHistoryEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlaybackHistoryEntry value) {
        stmt.bindLong(1, value.getPlayedAt());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `video_playback_history` WHERE `played_at` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter<VideoPlaybackHistoryEntry>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlaybackHistoryEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlaylistUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistUuid());
        }
        stmt.bindLong(3, value.getPlayedAt());
        stmt.bindLong(4, value.getDuration());
        final VideoEntry video = value.getVideo();
        if (video != null) {
          if (video.getUuid() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, video.getUuid());
          }
          if (video.getTitle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, video.getTitle());
          }
          if (video.getThumbnailImage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, video.getThumbnailImage());
          }
          stmt.bindLong(8, video.getDuration());
          stmt.bindLong(9, video.isTinglesOriginal() ? 1 : 0);
          final ArtistEntry artist = video.getArtist();
          if (artist != null) {
            if (artist.getUuid() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, artist.getUuid());
            }
            if (artist.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, artist.getName());
            }
            if (artist.getProfileImage() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, artist.getProfileImage());
            }
            if (artist.getPreviewVideo() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, artist.getPreviewVideo());
            }
            if (artist.getDescription() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, artist.getDescription());
            }
            if (artist.getContentLanguage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, artist.getContentLanguage());
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
          final PlaybackConfigEntry playbackConfig = video.getPlaybackConfig();
          if (playbackConfig != null) {
            stmt.bindLong(16, playbackConfig.isSquareRatio() ? 1 : 0);
            final CenterConfigEntry landscape = playbackConfig.getLandscape();
            if (landscape != null) {
              stmt.bindDouble(17, landscape.getCenterX());
              stmt.bindDouble(18, landscape.getCenterY());
              stmt.bindDouble(19, landscape.getScale());
            } else {
              stmt.bindNull(17);
              stmt.bindNull(18);
              stmt.bindNull(19);
            }
            final CenterConfigEntry portrait = playbackConfig.getPortrait();
            if (portrait != null) {
              stmt.bindDouble(20, portrait.getCenterX());
              stmt.bindDouble(21, portrait.getCenterY());
              stmt.bindDouble(22, portrait.getScale());
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        stmt.bindLong(23, value.getPlayedAt());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `video_playback_history` SET `id` = ?,`playlist_uuid` = ?,`played_at` = ?,`duration` = ?,`video_uuid` = ?,`video_title` = ?,`video_thumbnail_image` = ?,`video_duration` = ?,`video_is_tingles_original` = ?,`video_artist_uuid` = ?,`video_artist_name` = ?,`video_artist_profileImage` = ?,`video_artist_previewVideo` = ?,`video_artist_description` = ?,`video_artist_contentLanguage` = ?,`video_isSquareRatio` = ?,`video_landscape_centerX` = ?,`video_landscape_centerY` = ?,`video_landscape_scale` = ?,`video_portrait_centerX` = ?,`video_portrait_centerY` = ?,`video_portrait_scale` = ? WHERE `played_at` = ?";
      }
    };
    // Uses a strict less-than, so a row whose played_at equals the cutoff is kept: with cutoff
    // 1000, rows at 999 are deleted and rows at 1000 remain.
    this.deleteOlderThanStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM video_playback_history WHERE played_at < ?";
      }
    };
    // Adds the delta to the stored duration instead of overwriting it, and only on rows matching
    // both id and played_at. For example, a row with duration 30 and delta 15 ends up at 45; a
    // delta of 0 leaves it unchanged but still counts as a matched row.
    this.updateDurationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE video_playback_history SET duration = duration + ? WHERE id = ? AND played_at = ?";
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed, and each subscription inserts the entries
   * again. All entries share one transaction, so either every entry is written or, if one fails,
   * none are.
   */
  @Override
  public Completable insertAll(List<? extends VideoPlaybackHistoryEntry> entries) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The order begin, insert, setTransactionSuccessful, endTransaction matters: if insert
        // throws, the success mark is skipped and endTransaction in the finally block rolls back
        // every insert from this call.
        database.beginTransaction();
        try {
          historyInsertAdapter.insert(entries);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows changed by adding duration to the row identified by id and time; 0
   * means no row had that id and played_at pair.
   */
  @Override
  public Single<Integer> updatePlayback(final String id, final long time, final int duration) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens; the finally
        // block releases it after the transaction ends so the next caller can reuse it even when
        // execution fails.
        final SupportSQLiteStatement _stmt = updateDurationStatement.acquire();
        int _argIndex = 1;
        // Index 1 is the duration delta, index 2 the id and index 3 the played_at time, matching
        // the placeholder order in the UPDATE text rather than the parameter order of this method.
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 2;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, the update then
        // matches no rows and emits 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected, which becomes the Single's
          // value once the transaction is marked successful.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updateDurationStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Reads artist details out of the history rows themselves, returning one ArtistEntry per
   * matching artist uuid because of the GROUP BY. The IN list has one placeholder per id, so the
   * SQL is built at call time; for three ids the clause becomes in (?,?,?) with three bound
   * arguments.
   */
  @Override
  public Single<List<ArtistEntry>> getByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT video_artist_uuid AS uuid, video_artist_name AS name, video_artist_profileImage AS profileImage, video_artist_previewVideo AS previewVideo, video_artist_description AS description, video_artist_contentLanguage AS contentLanguage FROM video_playback_history WHERE video_artist_uuid in (");
    // The list is read here, at call time, not when the Single is subscribed; later changes to ids
    // have no effect on this query.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY video_artist_uuid");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of ids, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are 1-based and filled in list order; a null id binds NULL, which cannot match
    // in an IN list.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is already bound, so every subscription runs the same query; an empty result
    // emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ArtistEntry>>() {
      @Override
      public List<ArtistEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are located by the aliases given in the SELECT; renaming an alias without
          // updating these lookups makes getColumnIndexOrThrow throw when the query runs.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLanguage");
          // The list is pre-sized from the cursor's row count, so it holds one ArtistEntry per
          // grouped row.
          final List<ArtistEntry> _result = new ArrayList<ArtistEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArtistEntry _item_1;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpPreviewVideo;
            _tmpPreviewVideo = _cursor.getString(_cursorIndexOfPreviewVideo);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpContentLanguage;
            _tmpContentLanguage = _cursor.getString(_cursorIndexOfContentLanguage);
            // The constructor arguments follow the alias order uuid, name, profileImage,
            // previewVideo, description, contentLanguage; reordering either side would swap fields
            // silently since all six are strings.
            _item_1 = new ArtistEntry(_tmpUuid,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed even when a column lookup throws.
          _cursor.close();
        }
      }

      // The bound statement is released back to Room's pool only when this callable is finalized,
      // which keeps it usable for every re-subscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the number of history rows removed because their played_at is strictly below the given
   * time.
   */
  @Override
  public Single<Integer> deleteOlderThan(final long playedAt) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared delete statement is bound with the cutoff before the transaction starts and
        // released in finally after the transaction ends.
        final SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, playedAt);
        database.beginTransaction();
        try {
          // The deleted-row count is taken inside the transaction and returned only after the
          // success mark is set.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteOlderThanStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits a list holding at most one entry: the most recent play of the row whose id equals
   * videoId, thanks to ORDER BY played_at DESC with LIMIT 1. No match gives an empty list; a null
   * videoId binds NULL and so also matches nothing.
   */
  @Override
  public Single<List<VideoPlaybackHistoryEntry>> getByVideoId(final String videoId) {
    final String _sql = "SELECT * FROM video_playback_history WHERE id = ? ORDER BY played_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    return RxRoom.createSingle(new Callable<List<VideoPlaybackHistoryEntry>>() {
      @Override
      public List<VideoPlaybackHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The lookups cover all 22 table columns by name, so SELECT * may return them in any
          // order without breaking the mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_uuid");
          final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_at");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          final List<VideoPlaybackHistoryEntry> _result = new ArrayList<VideoPlaybackHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoPlaybackHistoryEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPlaylistUuid;
            _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
            final long _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
            final int _tmpDuration;
            // The entry's own duration is read as an int, while the embedded video duration below
            // is read as a long.
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final VideoEntry _tmpVideo;
            // The video is rebuilt as null only when all 18 embedded columns are NULL, which is
            // what the insert adapter writes for a null video; if any one of them holds a value, a
            // VideoEntry is built and its missing strings stay null.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1)) {
              _tmpVideo = null;
            } else {
              final String _tmpVideoUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpVideoUuid = null;
              } else {
                _tmpVideoUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final long _tmpDuration_1;
              // The video duration is read with getLong without a null check, as its field is a
              // primitive.
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration_1);
              final boolean _tmpIsTinglesOriginal;
              // The flag was stored as 1 or 0, so a non-zero test restores the boolean.
              _tmpIsTinglesOriginal = _cursor.getInt(_cursorIndexOfIsTinglesOriginal) != 0;
              final ArtistEntry _tmpArtist;
              // The artist is null only when all six artist columns are NULL; a row with just a
              // name still yields an ArtistEntry with the other fields null.
              if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage)) {
                _tmpArtist = null;
              } else {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid_1)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid_1);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                  _tmpProfileImage = null;
                } else {
                  _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpPreviewVideo;
                if (_cursor.isNull(_cursorIndexOfPreviewVideo)) {
                  _tmpPreviewVideo = null;
                } else {
                  _tmpPreviewVideo = _cursor.getString(_cursorIndexOfPreviewVideo);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpContentLanguage;
                if (_cursor.isNull(_cursorIndexOfContentLanguage)) {
                  _tmpContentLanguage = null;
                } else {
                  _tmpContentLanguage = _cursor.getString(_cursorIndexOfContentLanguage);
                }
                _tmpArtist = new ArtistEntry(_tmpUuid,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
              }
              final PlaybackConfigEntry _tmpPlaybackConfig;
              // The config is null only when all seven config columns are NULL; a written config
              // always has its square-ratio flag set, so it reads back as non-null.
              if ((((((_cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX)) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale)) && _cursor.isNull(_cursorIndexOfCenterX_1)) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1)) {
                _tmpPlaybackConfig = null;
              } else {
                final boolean _tmpIsSquareRatio;
                // The flag is read without its own null check; it is only reached when some config
                // column holds a value.
                _tmpIsSquareRatio = _cursor.getInt(_cursorIndexOfIsSquareRatio) != 0;
                final CenterConfigEntry _tmpLandscape;
                // The landscape is null only when its three columns are all NULL; otherwise all
                // three are read as floats.
                if (((_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale))) {
                  _tmpLandscape = null;
                } else {
                  final float _tmpCenterX;
                  _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
                  final float _tmpCenterY;
                  _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
                  final float _tmpScale;
                  _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
                }
                final CenterConfigEntry _tmpPortrait;
                if (((_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1))) {
                  _tmpPortrait = null;
                } else {
                  final float _tmpCenterX_1;
                  _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
                  final float _tmpCenterY_1;
                  _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
                  final float _tmpScale_1;
                  _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
                  _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
                }
                // The flag and both center configs, either of which may be null, form the
                // PlaybackConfigEntry.
                _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpIsSquareRatio,_tmpLandscape,_tmpPortrait);
              }
              // VideoEntry takes uuid, title, thumbnail, duration, original flag, artist and
              // config in that order.
              _tmpVideo = new VideoEntry(_tmpVideoUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration_1,_tmpIsTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
            }
            // The constructor takes the video before the duration, unlike the column order, so the
            // two must not be swapped when columns are added.
            _item = new VideoPlaybackHistoryEntry(_tmpId,_tmpPlaylistUuid,_tmpPlayedAt,_tmpVideo,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs immediately on the calling thread and returns the list directly, so it must not be called
   * where blocking on disk is not allowed. It returns one row per matching id because of GROUP BY
   * id, ordered newest played_at first.
   */
  @Override
  public List<VideoPlaybackHistoryEntry> getByIdsSync(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // SELECT * is mapped by column name below, so the column order of the table does not matter.
    _stringBuilder.append(" FROM video_playback_history WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY id ORDER BY played_at DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id fills the next 1-based placeholder; for ids a and b the query becomes id IN (?,?)
    // with a bound to 1 and b bound to 2.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room checks here that the thread is not in the middle of a suspending transaction before
    // running this blocking query.
    database.assertNotSuspendingTransaction();
    // There is no stream wrapper here, so the cursor is opened at once and the whole mapping runs
    // before the method returns.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_uuid");
      final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_at");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
      final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
      final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
      final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
      final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
      final int _cursorIndexOfIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
      final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
      final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
      final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
      final List<VideoPlaybackHistoryEntry> _result = new ArrayList<VideoPlaybackHistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoPlaybackHistoryEntry _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPlaylistUuid;
        _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
        final long _tmpPlayedAt;
        _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final VideoEntry _tmpVideo;
        // Same null-video rule as the other full-row reads: only all 18 embedded columns being
        // NULL gives a null video.
        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1)) {
          _tmpVideo = null;
        } else {
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpThumbnailImage;
          if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null;
          } else {
            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
          }
          final long _tmpDuration_1;
          _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration_1);
          final boolean _tmpIsTinglesOriginal;
          _tmpIsTinglesOriginal = _cursor.getInt(_cursorIndexOfIsTinglesOriginal) != 0;
          final ArtistEntry _tmpArtist;
          // The artist becomes null only if every one of its six columns is NULL.
          if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage)) {
            _tmpArtist = null;
          } else {
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfUuid_1)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProfileImage;
            if (_cursor.isNull(_cursorIndexOfProfileImage)) {
              _tmpProfileImage = null;
            } else {
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            }
            final String _tmpPreviewVideo;
            if (_cursor.isNull(_cursorIndexOfPreviewVideo)) {
              _tmpPreviewVideo = null;
            } else {
              _tmpPreviewVideo = _cursor.getString(_cursorIndexOfPreviewVideo);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpContentLanguage;
            if (_cursor.isNull(_cursorIndexOfContentLanguage)) {
              _tmpContentLanguage = null;
            } else {
              _tmpContentLanguage = _cursor.getString(_cursorIndexOfContentLanguage);
            }
            _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
          }
          final PlaybackConfigEntry _tmpPlaybackConfig;
          // Seven NULL config columns give a null config; any non-NULL one forces a
          // PlaybackConfigEntry to be built.
          if ((((((_cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX)) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale)) && _cursor.isNull(_cursorIndexOfCenterX_1)) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1)) {
            _tmpPlaybackConfig = null;
          } else {
            final boolean _tmpIsSquareRatio;
            _tmpIsSquareRatio = _cursor.getInt(_cursorIndexOfIsSquareRatio) != 0;
            final CenterConfigEntry _tmpLandscape;
            // Landscape and portrait are checked apart, so one orientation can be present while
            // the other is null.
            if (((_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale))) {
              _tmpLandscape = null;
            } else {
              final float _tmpCenterX;
              _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
              final float _tmpCenterY;
              _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
              final float _tmpScale;
              _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
              _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
            }
            final CenterConfigEntry _tmpPortrait;
            if (((_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1))) {
              _tmpPortrait = null;
            } else {
              final float _tmpCenterX_1;
              _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
              final float _tmpCenterY_1;
              _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
              final float _tmpScale_1;
              _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
              _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
            }
            _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpIsSquareRatio,_tmpLandscape,_tmpPortrait);
          }
          _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration_1,_tmpIsTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
        }
        // Entry assembled as id, playlist uuid, played_at, video, duration.
        _item_1 = new VideoPlaybackHistoryEntry(_tmpId,_tmpPlaylistUuid,_tmpPlayedAt,_tmpVideo,_tmpDuration);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Unlike the stream-returning queries, the statement is released right after the cursor
      // closes, because nothing keeps it for a later run.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that re-runs the query whenever Room sees a change to
   * video_playback_history, so subscribers get a fresh list after each write. Rows are grouped by
   * id and ranked by the total of their durations, highest first, capped at limit rows.
   */
  @Override
  public io.reactivex.Flowable<List<VideoPlaybackHistoryEntry>> observePage(final String artistId,
      final int limit) {
    // The same artistId fills both placeholders: a null artistId makes the first test true for
    // every row, disabling the filter, while a value such as abc keeps only rows whose
    // video_artist_uuid is abc. sumDuration is used only for ordering; the other columns of each
    // group come from one of its rows, chosen by SQLite.
    final String _sql = "SELECT *, SUM(duration) as sumDuration FROM video_playback_history WHERE (? IS NULL OR video_artist_uuid = ?) GROUP BY id ORDER BY sumDuration DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Both placeholders take the same value; binding them differently would break the
    // null-means-all behaviour of the WHERE clause.
    if (artistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artistId);
    }
    _argIndex = 2;
    if (artistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artistId);
    }
    _argIndex = 3;
    // The limit is the third placeholder; SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    // The table name array tells Room which table to watch for invalidation; the false argument
    // runs each query outside a transaction.
    return RxRoom.createFlowable(database, false, new String[] {"video_playback_history"}, new Callable<List<VideoPlaybackHistoryEntry>>() {
      @Override
      public List<VideoPlaybackHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_uuid");
          final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_at");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          // The extra sumDuration column is not looked up, so each rebuilt entry carries its row's
          // own duration rather than the group total.
          final List<VideoPlaybackHistoryEntry> _result = new ArrayList<VideoPlaybackHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoPlaybackHistoryEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPlaylistUuid;
            _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
            final long _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final VideoEntry _tmpVideo;
            // Same 18-column null test as the other readers, keeping this mapping consistent with
            // what the insert adapter writes.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1)) {
              _tmpVideo = null;
            } else {
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final long _tmpDuration_1;
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration_1);
              final boolean _tmpIsTinglesOriginal;
              _tmpIsTinglesOriginal = _cursor.getInt(_cursorIndexOfIsTinglesOriginal) != 0;
              final ArtistEntry _tmpArtist;
              // Artist null check over the six artist columns.
              if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage)) {
                _tmpArtist = null;
              } else {
                final String _tmpUuid_1;
                if (_cursor.isNull(_cursorIndexOfUuid_1)) {
                  _tmpUuid_1 = null;
                } else {
                  _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                  _tmpProfileImage = null;
                } else {
                  _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpPreviewVideo;
                if (_cursor.isNull(_cursorIndexOfPreviewVideo)) {
                  _tmpPreviewVideo = null;
                } else {
                  _tmpPreviewVideo = _cursor.getString(_cursorIndexOfPreviewVideo);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpContentLanguage;
                if (_cursor.isNull(_cursorIndexOfContentLanguage)) {
                  _tmpContentLanguage = null;
                } else {
                  _tmpContentLanguage = _cursor.getString(_cursorIndexOfContentLanguage);
                }
                _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
              }
              final PlaybackConfigEntry _tmpPlaybackConfig;
              // Config null check over the seven config columns; landscape and portrait are then
              // checked on their own.
              if ((((((_cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX)) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale)) && _cursor.isNull(_cursorIndexOfCenterX_1)) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1)) {
                _tmpPlaybackConfig = null;
              } else {
                final boolean _tmpIsSquareRatio;
                _tmpIsSquareRatio = _cursor.getInt(_cursorIndexOfIsSquareRatio) != 0;
                final CenterConfigEntry _tmpLandscape;
                if (((_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale))) {
                  _tmpLandscape = null;
                } else {
                  final float _tmpCenterX;
                  _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
                  final float _tmpCenterY;
                  _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
                  final float _tmpScale;
                  _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
                }
                final CenterConfigEntry _tmpPortrait;
                if (((_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1))) {
                  _tmpPortrait = null;
                } else {
                  final float _tmpCenterX_1;
                  _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
                  final float _tmpCenterY_1;
                  _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
                  final float _tmpScale_1;
                  _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
                  _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
                }
                _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpIsSquareRatio,_tmpLandscape,_tmpPortrait);
              }
              _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration_1,_tmpIsTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
            }
            // Each mapped row becomes one entry; the list keeps the sumDuration ranking from the
            // query.
            _item = new VideoPlaybackHistoryEntry(_tmpId,_tmpPlaylistUuid,_tmpPlayedAt,_tmpVideo,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement only at finalization keeps it bound for every re-run the Flowable
      // makes after table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like observePage, but groups by id and orders by played_at, newest first, instead of by total
   * duration; it also re-emits after every change to the table.
   */
  @Override
  public io.reactivex.Flowable<List<VideoPlaybackHistoryEntry>> observeFiltered(final String artistId,
      final int limit) {
    // The null-check trick lets one statement serve both all artists (null) and a single artist (a
    // value) without building different SQL.
    final String _sql = "SELECT * FROM video_playback_history WHERE (? IS NULL OR video_artist_uuid = ?) GROUP BY id ORDER BY played_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders 1 and 2 both carry artistId; placeholder 3 carries the limit.
    if (artistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artistId);
    }
    _argIndex = 2;
    if (artistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artistId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(database, false, new String[] {"video_playback_history"}, new Callable<List<VideoPlaybackHistoryEntry>>() {
      @Override
      public List<VideoPlaybackHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_uuid");
          final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_at");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          final List<VideoPlaybackHistoryEntry> _result = new ArrayList<VideoPlaybackHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoPlaybackHistoryEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPlaylistUuid;
            _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
            final long _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final VideoEntry _tmpVideo;
            // A row with all 18 embedded columns NULL maps to an entry with a null video, matching
            // how such rows are written.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1)) {
              _tmpVideo = null;
            } else {
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpThumbnailImage;
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null;
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              }
              final long _tmpDuration_1;
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration_1);
              final boolean _tmpIsTinglesOriginal;
              _tmpIsTinglesOriginal = _cursor.getInt(_cursorIndexOfIsTinglesOriginal) != 0;
              final ArtistEntry _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage)) {
                _tmpArtist = null;
              } else {
                final String _tmpUuid_1;
                if (_cursor.isNull(_cursorIndexOfUuid_1)) {
                  _tmpUuid_1 = null;
                } else {
                  _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                  _tmpProfileImage = null;
                } else {
                  _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpPreviewVideo;
                if (_cursor.isNull(_cursorIndexOfPreviewVideo)) {
                  _tmpPreviewVideo = null;
                } else {
                  _tmpPreviewVideo = _cursor.getString(_cursorIndexOfPreviewVideo);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpContentLanguage;
                if (_cursor.isNull(_cursorIndexOfContentLanguage)) {
                  _tmpContentLanguage = null;
                } else {
                  _tmpContentLanguage = _cursor.getString(_cursorIndexOfContentLanguage);
                }
                _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
              }
              final PlaybackConfigEntry _tmpPlaybackConfig;
              // Any one non-NULL config column, including only the square-ratio flag, produces a
              // PlaybackConfigEntry.
              if ((((((_cursor.isNull(_cursorIndexOfIsSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX)) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale)) && _cursor.isNull(_cursorIndexOfCenterX_1)) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1)) {
                _tmpPlaybackConfig = null;
              } else {
                final boolean _tmpIsSquareRatio;
                _tmpIsSquareRatio = _cursor.getInt(_cursorIndexOfIsSquareRatio) != 0;
                final CenterConfigEntry _tmpLandscape;
                if (((_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY)) && _cursor.isNull(_cursorIndexOfScale))) {
                  _tmpLandscape = null;
                } else {
                  final float _tmpCenterX;
                  _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
                  final float _tmpCenterY;
                  _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
                  final float _tmpScale;
                  _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
                }
                final CenterConfigEntry _tmpPortrait;
                if (((_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1)) && _cursor.isNull(_cursorIndexOfScale_1))) {
                  _tmpPortrait = null;
                } else {
                  final float _tmpCenterX_1;
                  _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
                  final float _tmpCenterY_1;
                  _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
                  final float _tmpScale_1;
                  _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
                  _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
                }
                _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpIsSquareRatio,_tmpLandscape,_tmpPortrait);
              }
              _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration_1,_tmpIsTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
            }
            // Same constructor order as elsewhere: id, playlist uuid, played_at, video, duration.
            _item = new VideoPlaybackHistoryEntry(_tmpId,_tmpPlaylistUuid,_tmpPlayedAt,_tmpVideo,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite returning a Single, this reads once per subscription and does not follow later
   * changes. It returns only rows that have a playlist uuid, oldest first, as minimal entries that
   * carry just time, video id, playlist, artist and duration.
   */
  @Override
  public Single<List<VideoPlaybackHistoryMinimalEntry>> observeAllEntries() {
    // The aliases rename columns to the field names used by VideoPlaybackHistoryMinimalEntry; the
    // id column is exposed as videoUuid.
    final String _sql = "SELECT played_at AS playedAt, id AS videoUuid, playlist_uuid AS playlistUuid, video_artist_uuid AS artistUuid, duration FROM video_playback_history WHERE playlist_uuid IS NOT NULL ORDER BY played_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VideoPlaybackHistoryMinimalEntry>>() {
      @Override
      public List<VideoPlaybackHistoryMinimalEntry> call() throws Exception {
        // The read runs inside a transaction, so the whole result comes from one consistent state
        // of the table; the success mark is set only after every row is mapped.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // These lookups use the aliases, not the table column names, so the SELECT aliases and
            // these strings must change together.
            final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
            final int _cursorIndexOfVideoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUuid");
            final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistUuid");
            final int _cursorIndexOfArtistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "artistUuid");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<VideoPlaybackHistoryMinimalEntry> _result = new ArrayList<VideoPlaybackHistoryMinimalEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VideoPlaybackHistoryMinimalEntry _item;
              final long _tmpPlayedAt;
              _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
              final String _tmpVideoUuid;
              _tmpVideoUuid = _cursor.getString(_cursorIndexOfVideoUuid);
              final String _tmpPlaylistUuid;
              // The WHERE clause already excludes NULL playlist uuids, so this branch only guards
              // the mapping.
              if (_cursor.isNull(_cursorIndexOfPlaylistUuid)) {
                _tmpPlaylistUuid = null;
              } else {
                _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
              }
              final String _tmpArtistUuid;
              // The artist uuid may be NULL for rows saved without an artist, and stays null in
              // the minimal entry.
              if (_cursor.isNull(_cursorIndexOfArtistUuid)) {
                _tmpArtistUuid = null;
              } else {
                _tmpArtistUuid = _cursor.getString(_cursorIndexOfArtistUuid);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              // Arguments follow playedAt, videoUuid, playlistUuid, artistUuid, duration, the same
              // order as the SELECT aliases.
              _item = new VideoPlaybackHistoryMinimalEntry(_tmpPlayedAt,_tmpVideoUuid,_tmpPlaylistUuid,_tmpArtistUuid,_tmpDuration);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes in the inner finally before the transaction ends in the outer one,
            // so no open cursor outlives the transaction.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same minimal projection as observeAllEntries, but with no playlist filter, so rows without a
   * playlist are included, still oldest first.
   */
  @Override
  public Single<List<VideoPlaybackHistoryMinimalEntry>> observeAllSummaries() {
    final String _sql = "SELECT played_at AS playedAt, id AS videoUuid, playlist_uuid AS playlistUuid, video_artist_uuid AS artistUuid, duration FROM video_playback_history ORDER BY played_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VideoPlaybackHistoryMinimalEntry>>() {
      @Override
      public List<VideoPlaybackHistoryMinimalEntry> call() throws Exception {
        // As in observeAllEntries, the query and the mapping share one transaction that is marked
        // successful only after the loop.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
            final int _cursorIndexOfVideoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUuid");
            final int _cursorIndexOfPlaylistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistUuid");
            final int _cursorIndexOfArtistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "artistUuid");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<VideoPlaybackHistoryMinimalEntry> _result = new ArrayList<VideoPlaybackHistoryMinimalEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VideoPlaybackHistoryMinimalEntry _item;
              final long _tmpPlayedAt;
              _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
              final String _tmpVideoUuid;
              _tmpVideoUuid = _cursor.getString(_cursorIndexOfVideoUuid);
              final String _tmpPlaylistUuid;
              // Here a NULL playlist uuid is possible and is kept as null.
              if (_cursor.isNull(_cursorIndexOfPlaylistUuid)) {
                _tmpPlaylistUuid = null;
              } else {
                _tmpPlaylistUuid = _cursor.getString(_cursorIndexOfPlaylistUuid);
              }
              final String _tmpArtistUuid;
              if (_cursor.isNull(_cursorIndexOfArtistUuid)) {
                _tmpArtistUuid = null;
              } else {
                _tmpArtistUuid = _cursor.getString(_cursorIndexOfArtistUuid);
              }
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              _item = new VideoPlaybackHistoryMinimalEntry(_tmpPlayedAt,_tmpVideoUuid,_tmpPlaylistUuid,_tmpArtistUuid,_tmpDuration);
              _result.add(_item);
            }
            // Reaching this point means every row was mapped; an exception before it leaves the
            // transaction unmarked and ends it without success.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits 1 if at least one row has this playlist uuid and 0 otherwise, since the SQL is an EXISTS
   * test rather than a count. A null playlistUuid binds NULL, and playlist_uuid = NULL is never
   * true, so the result is 0.
   */
  @Override
  public Single<Integer> countByPlaylistUuid(final String playlistUuid) {
    // The LIMIT 1 inside EXISTS lets SQLite stop at the first matching row.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM video_playback_history WHERE playlist_uuid = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistUuid);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // A Single cannot emit null, so a missing row or NULL value is turned into an
          // EmptyResultSetException error; an EXISTS query returns one non-NULL row, 0 or 1.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the total of the duration column over rows played at or after time. For example, rows
   * with durations 30 and 45 at or after the cutoff give 75, and no such rows give 0.
   */
  @Override
  public Single<Integer> countSince(final long time) {
    // COALESCE turns the NULL that SUM returns for no rows into 0, so the empty-result error below
    // is not raised when nothing matches.
    final String _sql = "SELECT COALESCE(SUM(duration), 0) FROM video_playback_history WHERE played_at >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The comparison is inclusive, so a row whose played_at equals time is counted, unlike
    // deleteOlderThan, which keeps that row.
    _statement.bindLong(_argIndex, time);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The sum is read with getInt, so the emitted value is an Integer.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Without a value the Single fails with EmptyResultSetException rather than emitting
          // null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Saves one entry through the same INSERT OR REPLACE adapter as insertAll, so an entry that
   * clashes on a uniqueness constraint replaces the stored row. The work runs on each
   * subscription, inside its own transaction.
   */
  @Override
  public Completable insert(final VideoPlaybackHistoryEntry entry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // If binding or insertion throws, the success mark below is skipped and endTransaction
          // rolls the insert back.
          historyInsertAdapter.insert(entry);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }
}
