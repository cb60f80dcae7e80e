/*
 * Stores liked videos in the liked_videos SQLite table through Room and reads them back. Each
 * LikedVideoEntry is flattened into 20 columns on write: id and liked_at, then the nested video,
 * its artist, and its playback config with landscape and portrait center configs. Read queries
 * rebuild that nesting from the same columns. The constructor prepares one OR REPLACE insertion
 * adapter and two shared delete statements, and the write methods reuse them inside a transaction.
 * Methods returning Completable, Single or Flowable defer their database work until subscription,
 * and the Flowables query again after each change Room reports on liked_videos; the remaining
 * methods block on the caller's thread.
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
import com.quasabex.tingles.data.persistent.room.entities.LikedVideoEntry;
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry;
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO bound to a single RoomDatabase. Every statement, transaction and query below goes
 * through that instance, and toggleLike reaches into the parent class for its logic.
 */
public final class LikedVideoDaoImpl extends LikedVideoDao {
  /**
   * Supplies statement compilation, transactions and cursors, and is the invalidation source that
   * re-triggers the Flowable queries when liked_videos changes.
   */
  private final RoomDatabase __db;

  /**
   * The only insertion adapter the DAO methods use: OR REPLACE, shared by insert, insertAll and
   * insertLike.
   */
  private final EntityInsertionAdapter<LikedVideoEntry> __insertionAdapterOfLikedVideoEntry;

  /**
   * Reused across deleteById calls: each call acquires it, binds the id, runs it and releases it
   * in a finally block, so a failed delete still hands it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Takes no arguments and is shared the same way by deleteAll; acquire and release always come in
   * a pair around the transaction.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the statements that later methods reuse. The anonymous adapters hold only SQL text and
   * binding rules, so nothing here touches the database until a method uses them.
   */
  public LikedVideoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indexes below must stay in the same order,
    // because index 1 maps to `id`, index 20 to `video_portrait_scale`, and so on by position.
    this.__insertionAdapterOfLikedVideoEntry = new EntityInsertionAdapter<LikedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that collides with an existing row on a unique or primary key
        // makes SQLite delete the old row and write the new one, so inserting the same entry twice
        // leaves one up-to-date row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `liked_videos` (`id`,`liked_at`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 20 placeholders for one entry, using bindNull for any null object or string.
      // Nested objects are walked top-down, and a null parent forces nulls for all of its child
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, LikedVideoEntry value) {
        // Binding indexes are 1-based, so the id is slot 1; a null id is written as SQL NULL
        // rather than failing here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // liked_at is bound as a plain long, so 0 or a negative value is stored as given.
        // observeIds and observeAll only return rows with liked_at above 0, so such a row stays in
        // the table but drops out of those streams, while countById and observeById still see it.
        stmt.bindLong(2, value.getLikedAt());
        // When the entry has no video, the else branch writes NULL into all 18 video columns (3 to
        // 20), which the read path turns back into a null video.
        final VideoEntry _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUuid() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpVideo.getUuid());
          }
          if (_tmpVideo.getTitle() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpVideo.getTitle());
          }
          if (_tmpVideo.getThumbnailImage() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpVideo.getThumbnailImage());
          }
          // Duration is a primitive long and is always bound, so a present video never stores NULL
          // in column 6.
          stmt.bindLong(6, _tmpVideo.getDuration());
          final int _tmp;
          // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path
          // treats any non-zero integer as true.
          _tmp = _tmpVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          // A null artist writes NULL to columns 8 to 13. On read, a row whose six artist columns
          // are all NULL yields a null artist, so an artist whose six string fields are all null
          // also comes back as null rather than as an empty ArtistEntry.
          final ArtistEntry _tmpVideoArtist = _tmpVideo.getArtist();
          if (_tmpVideoArtist != null) {
            if (_tmpVideoArtist.getUuid() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpVideoArtist.getUuid());
            }
            if (_tmpVideoArtist.getName() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpVideoArtist.getName());
            }
            if (_tmpVideoArtist.getProfileImage() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpVideoArtist.getProfileImage());
            }
            if (_tmpVideoArtist.getPreviewVideo() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpVideoArtist.getPreviewVideo());
            }
            if (_tmpVideoArtist.getDescription() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpVideoArtist.getDescription());
            }
            if (_tmpVideoArtist.getContentLanguage() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpVideoArtist.getContentLanguage());
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          // Playback config covers columns 14 to 20: square-ratio flag, then landscape x, y and
          // scale, then portrait x, y and scale.
          final PlaybackConfigEntry _tmpVideoPlayback_config = _tmpVideo.getPlaybackConfig();
          if (_tmpVideoPlayback_config != null) {
            final int _tmp_1;
            // Square ratio uses the same 1/0 encoding as the original flag, so a present playback
            // config always has a non-null column 14.
            _tmp_1 = _tmpVideoPlayback_config.isSquareRatio() ? 1 : 0;
            stmt.bindLong(14, _tmp_1);
            // The center values come from float getters and are bound with bindDouble, which
            // widens them without loss. The read path narrows them back with getFloat, so a value
            // such as 0.5f round-trips unchanged.
            final CenterConfigEntry _tmpVideoPlayback_configLandscape_config = _tmpVideoPlayback_config.getLandscape();
            if (_tmpVideoPlayback_configLandscape_config != null) {
              stmt.bindDouble(15, _tmpVideoPlayback_configLandscape_config.getCenterX());
              stmt.bindDouble(16, _tmpVideoPlayback_configLandscape_config.getCenterY());
              stmt.bindDouble(17, _tmpVideoPlayback_configLandscape_config.getScale());
            } else {
              // A missing landscape config becomes three NULLs, and the reader maps three NULLs
              // back to a null landscape while keeping the rest of the playback config.
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
            final CenterConfigEntry _tmpVideoPlayback_configPortrait_config = _tmpVideoPlayback_config.getPortrait();
            if (_tmpVideoPlayback_configPortrait_config != null) {
              stmt.bindDouble(18, _tmpVideoPlayback_configPortrait_config.getCenterX());
              stmt.bindDouble(19, _tmpVideoPlayback_configPortrait_config.getCenterY());
              stmt.bindDouble(20, _tmpVideoPlayback_configPortrait_config.getScale());
            } else {
              // A missing portrait config is treated the same way as landscape, on columns 18 to
              // 20.
              stmt.bindNull(18);
              stmt.bindNull(19);
              stmt.bindNull(20);
            }
          } else {
            // No playback config writes NULL to all seven columns 14 to 20. The read path then
            // returns a null PlaybackConfigEntry, because its check requires all seven to be NULL.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // These 18 NULLs are what observeById and observeAll test for when they decide that a
          // row's video is null.
          stmt.bindNull(3);
          stmt.bindNull(4);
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
        }
      }
    };
    // Adapters created for the entity but not referenced by any query.
    new EntityInsertionAdapter<LikedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `liked_videos` (`id`,`liked_at`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLikedAt());
        final VideoEntry _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUuid() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpVideo.getUuid());
          }
          if (_tmpVideo.getTitle() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpVideo.getTitle());
          }
          if (_tmpVideo.getThumbnailImage() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpVideo.getThumbnailImage());
          }
          stmt.bindLong(6, _tmpVideo.getDuration());
          final int _tmp;
          _tmp = _tmpVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          final ArtistEntry _tmpVideoArtist = _tmpVideo.getArtist();
          if (_tmpVideoArtist != null) {
            if (_tmpVideoArtist.getUuid() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpVideoArtist.getUuid());
            }
            if (_tmpVideoArtist.getName() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpVideoArtist.getName());
            }
            if (_tmpVideoArtist.getProfileImage() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpVideoArtist.getProfileImage());
            }
            if (_tmpVideoArtist.getPreviewVideo() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpVideoArtist.getPreviewVideo());
            }
            if (_tmpVideoArtist.getDescription() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpVideoArtist.getDescription());
            }
            if (_tmpVideoArtist.getContentLanguage() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpVideoArtist.getContentLanguage());
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final PlaybackConfigEntry _tmpVideoPlayback_config = _tmpVideo.getPlaybackConfig();
          if (_tmpVideoPlayback_config != null) {
            final int _tmp_1;
            _tmp_1 = _tmpVideoPlayback_config.isSquareRatio() ? 1 : 0;
            stmt.bindLong(14, _tmp_1);
            final CenterConfigEntry _tmpVideoPlayback_configLandscape_config = _tmpVideoPlayback_config.getLandscape();
            if (_tmpVideoPlayback_configLandscape_config != null) {
              stmt.bindDouble(15, _tmpVideoPlayback_configLandscape_config.getCenterX());
              stmt.bindDouble(16, _tmpVideoPlayback_configLandscape_config.getCenterY());
              stmt.bindDouble(17, _tmpVideoPlayback_configLandscape_config.getScale());
            } else {
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
            final CenterConfigEntry _tmpVideoPlayback_configPortrait_config = _tmpVideoPlayback_config.getPortrait();
            if (_tmpVideoPlayback_configPortrait_config != null) {
              stmt.bindDouble(18, _tmpVideoPlayback_configPortrait_config.getCenterX());
              stmt.bindDouble(19, _tmpVideoPlayback_configPortrait_config.getCenterY());
              stmt.bindDouble(20, _tmpVideoPlayback_configPortrait_config.getScale());
            } else {
              stmt.bindNull(18);
              stmt.bindNull(19);
              stmt.bindNull(20);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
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
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<LikedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `liked_videos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<LikedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `liked_videos` SET `id` = ?,`liked_at` = ?,`video_uuid` = ?,`video_title` = ?,`video_thumbnail_image` = ?,`video_duration` = ?,`video_is_tingles_original` = ?,`video_artist_uuid` = ?,`video_artist_name` = ?,`video_artist_profileImage` = ?,`video_artist_previewVideo` = ?,`video_artist_description` = ?,`video_artist_contentLanguage` = ?,`video_isSquareRatio` = ?,`video_landscape_centerX` = ?,`video_landscape_centerY` = ?,`video_landscape_scale` = ?,`video_portrait_centerX` = ?,`video_portrait_centerY` = ?,`video_portrait_scale` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLikedAt());
        final VideoEntry _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUuid() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpVideo.getUuid());
          }
          if (_tmpVideo.getTitle() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpVideo.getTitle());
          }
          if (_tmpVideo.getThumbnailImage() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpVideo.getThumbnailImage());
          }
          stmt.bindLong(6, _tmpVideo.getDuration());
          final int _tmp;
          _tmp = _tmpVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          final ArtistEntry _tmpVideoArtist = _tmpVideo.getArtist();
          if (_tmpVideoArtist != null) {
            if (_tmpVideoArtist.getUuid() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpVideoArtist.getUuid());
            }
            if (_tmpVideoArtist.getName() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpVideoArtist.getName());
            }
            if (_tmpVideoArtist.getProfileImage() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpVideoArtist.getProfileImage());
            }
            if (_tmpVideoArtist.getPreviewVideo() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpVideoArtist.getPreviewVideo());
            }
            if (_tmpVideoArtist.getDescription() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpVideoArtist.getDescription());
            }
            if (_tmpVideoArtist.getContentLanguage() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpVideoArtist.getContentLanguage());
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final PlaybackConfigEntry _tmpVideoPlayback_config = _tmpVideo.getPlaybackConfig();
          if (_tmpVideoPlayback_config != null) {
            final int _tmp_1;
            _tmp_1 = _tmpVideoPlayback_config.isSquareRatio() ? 1 : 0;
            stmt.bindLong(14, _tmp_1);
            final CenterConfigEntry _tmpVideoPlayback_configLandscape_config = _tmpVideoPlayback_config.getLandscape();
            if (_tmpVideoPlayback_configLandscape_config != null) {
              stmt.bindDouble(15, _tmpVideoPlayback_configLandscape_config.getCenterX());
              stmt.bindDouble(16, _tmpVideoPlayback_configLandscape_config.getCenterY());
              stmt.bindDouble(17, _tmpVideoPlayback_configLandscape_config.getScale());
            } else {
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
            final CenterConfigEntry _tmpVideoPlayback_configPortrait_config = _tmpVideoPlayback_config.getPortrait();
            if (_tmpVideoPlayback_configPortrait_config != null) {
              stmt.bindDouble(18, _tmpVideoPlayback_configPortrait_config.getCenterX());
              stmt.bindDouble(19, _tmpVideoPlayback_configPortrait_config.getCenterY());
              stmt.bindDouble(20, _tmpVideoPlayback_configPortrait_config.getScale());
            } else {
              stmt.bindNull(18);
              stmt.bindNull(19);
              stmt.bindNull(20);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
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
        }
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    // The id is bound per call, so one compiled statement serves every deleteById call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM liked_videos WHERE id = ?";
        return _query;
      }
    };
    // Removes every row regardless of liked_at, including rows hidden from observeIds and
    // observeAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM liked_videos";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed, and then the work runs on the subscribing
   * thread. If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back,
   * and the Completable reports the error.
   */
  @Override
  public Completable insert(final LikedVideoEntry likedVideo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Replace semantics come from the shared adapter, so subscribing with an entry whose id
          // already exists overwrites that row.
          __insertionAdapterOfLikedVideoEntry.insert(likedVideo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All entries are written in one transaction, so either every row lands or, on an exception,
   * none do. An empty list commits an empty transaction. If two entries in the list collide on a
   * key, the later one replaces the earlier through OR REPLACE.
   */
  @Override
  public Completable insertAll(final List<? extends LikedVideoEntry> likedVideos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLikedVideoEntry.insert(likedVideos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred to subscription like insert. Each subscription empties liked_videos again, so
   * resubscribing repeats the delete.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction in the finally block, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred until subscription; the id is bound inside call, so each subscription binds it again
   * before running.
   */
  @Override
  public Completable deleteById(final String videoId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so that case deletes
        // nothing and still completes.
        if (videoId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, videoId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Runs immediately on the caller's thread rather than being deferred. The SQL is built per call
   * because the number of placeholders depends on how many ids are passed.
   */
  @Override
  public void deleteByIds(final String... videoIds) {
    // Room's guard against running this blocking work inside one of its suspending transactions;
    // it throws before any SQL is built.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM liked_videos WHERE id IN (");
    final int _inputSize = videoIds.length;
    // Adds one `?` per id separated by commas. For example, three ids produce `DELETE FROM
    // liked_videos WHERE id IN (?,?,?)`, and an empty array produces `IN ()`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time rather than held in a shared statement, since the SQL text changes
    // with the array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholder indexes start at 1 and follow array order, so the i-th id binds to slot i+1.
    int _argIndex = 1;
    for (String _item : videoIds) {
      // A null element binds NULL, which never matches inside IN, so the other ids are still
      // deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The IN list makes this a single statement, and the transaction makes it commit or roll back
    // as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking counterpart of insert. It uses the same OR REPLACE adapter and runs immediately in
   * its own transaction on the caller's thread.
   */
  @Override
  public void insertLike(final LikedVideoEntry likedVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLikedVideoEntry.insert(likedVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is SELECT EXISTS, so the Single emits 0 when no row has this id and 1 when one does,
   * never a larger count. The statement is acquired and bound when this method is called, but the
   * query itself runs only on subscription, through RxRoom.createSingle.
   */
  @Override
  public Single<Integer> observeCount(final String videoId) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM liked_videos WHERE id = ? LIMIT 1)";
    // RoomSQLiteQuery.acquire takes the SQL and its argument count, 1 here, and draws from Room's
    // pool of query objects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    // Unlike the Flowables, a Single reads once per subscription and does not observe later table
    // changes.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // EXISTS always produces one row holding 0 or 1. The null checks below cover the general
          // case, where a missing or NULL value becomes an EmptyResultSetException, which the
          // Single delivers as an error.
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

      // The bound query stays alive for as many subscriptions as the Single receives, and it is
      // returned to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same EXISTS query as observeCount but blocking, so the result is 0 or 1. The fallback for an
   * empty cursor is also 0, so a null id (never matching) returns 0.
   */
  @Override
  public int countById(final String videoId) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM liked_videos WHERE id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    // The check runs after binding but before the query, so a call from a suspending transaction
    // fails without touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the single read, because unlike the Rx variants nothing
      // can run it again.
      _statement.release();
    }
  }

  /**
   * Emits a list of at most one entry because of LIMIT 1. An empty list means no row has this id,
   * which lets a caller observe presence and value together. This query has no liked_at filter, so
   * it also returns rows with liked_at of 0 or below.
   */
  @Override
  public Flowable<List<LikedVideoEntry>> observeById(final String videoId) {
    final String _sql = "SELECT * FROM liked_videos WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    // The table list names what Room watches. Each write to liked_videos triggers a new query and
    // a new emission, even when the change concerned a different id.
    return RxRoom.createFlowable(__db, false, new String[] {"liked_videos"}, new Callable<List<LikedVideoEntry>>() {
      @Override
      public List<LikedVideoEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so a change to the column order
          // of SELECT * does not break the mapping. A missing column throws, because the OrThrow
          // variant is used.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLikedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "liked_at");
          final int _cursorIndexOfVideoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfVideoThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfVideoArtistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfVideoArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfVideoArtistProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfVideoArtistPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfVideoArtistDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfVideoArtistContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfVideoIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfVideoLandscapeConfigCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfVideoLandscapeConfigCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfVideoLandscapeConfigScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfVideoPortraitConfigCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfVideoPortraitConfigCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfVideoPortraitConfigScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          // getCount only sizes the list up front; rows are then appended in cursor order.
          final List<LikedVideoEntry> _result = new ArrayList<LikedVideoEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikedVideoEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLikedAt;
            _tmpLikedAt = _cursor.getLong(_cursorIndexOfLikedAt);
            final VideoEntry _tmpVideo;
            // The video is null only when all 18 video columns are NULL. For example, a row with
            // only video_title set still produces a VideoEntry, whose other fields are whatever
            // the cursor returns for NULL columns.
            if ((_cursor.isNull(_cursorIndexOfVideoUuid) && _cursor.isNull(_cursorIndexOfVideoTitle) && _cursor.isNull(_cursorIndexOfVideoThumbnailImage) && _cursor.isNull(_cursorIndexOfVideoDuration) && _cursor.isNull(_cursorIndexOfVideoIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfVideoArtistUuid) && _cursor.isNull(_cursorIndexOfVideoArtistName) && _cursor.isNull(_cursorIndexOfVideoArtistProfileImage) && _cursor.isNull(_cursorIndexOfVideoArtistPreviewVideo) && _cursor.isNull(_cursorIndexOfVideoArtistDescription) && _cursor.isNull(_cursorIndexOfVideoArtistContentLanguage) && _cursor.isNull(_cursorIndexOfVideoIsSquareRatio) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
              _tmpVideo = null;
            } else {
              final String _tmpVideoUuid;
              _tmpVideoUuid = _cursor.getString(_cursorIndexOfVideoUuid);
              final String _tmpVideoTitle;
              _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
              final String _tmpVideoThumbnailImage;
              _tmpVideoThumbnailImage = _cursor.getString(_cursorIndexOfVideoThumbnailImage);
              final long _tmpVideoDuration;
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
              final boolean _tmpVideoIsTinglesOriginal;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfVideoIsTinglesOriginal);
              // Decodes the 1/0 encoding from bind: any non-zero stored value reads as true.
              _tmpVideoIsTinglesOriginal = _tmp != 0;
              final ArtistEntry _tmpVideoArtist;
              // The artist is rebuilt only when at least one of its six columns holds a value;
              // otherwise the video gets a null artist.
              if ((_cursor.isNull(_cursorIndexOfVideoArtistUuid) && _cursor.isNull(_cursorIndexOfVideoArtistName) && _cursor.isNull(_cursorIndexOfVideoArtistProfileImage) && _cursor.isNull(_cursorIndexOfVideoArtistPreviewVideo) && _cursor.isNull(_cursorIndexOfVideoArtistDescription) && _cursor.isNull(_cursorIndexOfVideoArtistContentLanguage))) {
                _tmpVideoArtist = null;
              } else {
                final String _tmpVideoArtistUuid;
                _tmpVideoArtistUuid = _cursor.getString(_cursorIndexOfVideoArtistUuid);
                final String _tmpVideoArtistName;
                _tmpVideoArtistName = _cursor.getString(_cursorIndexOfVideoArtistName);
                final String _tmpVideoArtistProfileImage;
                _tmpVideoArtistProfileImage = _cursor.getString(_cursorIndexOfVideoArtistProfileImage);
                final String _tmpVideoArtistPreviewVideo;
                _tmpVideoArtistPreviewVideo = _cursor.getString(_cursorIndexOfVideoArtistPreviewVideo);
                final String _tmpVideoArtistDescription;
                _tmpVideoArtistDescription = _cursor.getString(_cursorIndexOfVideoArtistDescription);
                final String _tmpVideoArtistContentLanguage;
                _tmpVideoArtistContentLanguage = _cursor.getString(_cursorIndexOfVideoArtistContentLanguage);
                _tmpVideoArtist = new ArtistEntry(_tmpVideoArtistUuid,_tmpVideoArtistName,_tmpVideoArtistProfileImage,_tmpVideoArtistPreviewVideo,_tmpVideoArtistDescription,_tmpVideoArtistContentLanguage);
              }
              final PlaybackConfigEntry _tmpVideoPlayback_config;
              // The playback config is null only if all seven of its columns are NULL. For
              // example, a stored square-ratio of 0 with both center configs NULL gives a
              // PlaybackConfigEntry(false, null, null).
              if ((_cursor.isNull(_cursorIndexOfVideoIsSquareRatio) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
                _tmpVideoPlayback_config = null;
              } else {
                final boolean _tmpVideoIsSquareRatio;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVideoIsSquareRatio);
                _tmpVideoIsSquareRatio = _tmp_1 != 0;
                final CenterConfigEntry _tmpVideoLandscape_config;
                // Each center config is checked on its own three columns, so landscape can be
                // present while portrait is null, matching how bind writes them.
                if ((_cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale))) {
                  _tmpVideoLandscape_config = null;
                } else {
                  final float _tmpVideoLandscape_configCenterX;
                  // Values were written as doubles widened from floats, so reading them back as
                  // floats restores the original values.
                  _tmpVideoLandscape_configCenterX = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigCenterX);
                  final float _tmpVideoLandscape_configCenterY;
                  _tmpVideoLandscape_configCenterY = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigCenterY);
                  final float _tmpVideoLandscape_configScale;
                  _tmpVideoLandscape_configScale = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigScale);
                  _tmpVideoLandscape_config = new CenterConfigEntry(_tmpVideoLandscape_configCenterX,_tmpVideoLandscape_configCenterY,_tmpVideoLandscape_configScale);
                }
                final CenterConfigEntry _tmpVideoPortrait_config;
                if ((_cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
                  _tmpVideoPortrait_config = null;
                } else {
                  final float _tmpVideoPortrait_configCenterX;
                  _tmpVideoPortrait_configCenterX = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigCenterX);
                  final float _tmpVideoPortrait_configCenterY;
                  _tmpVideoPortrait_configCenterY = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigCenterY);
                  final float _tmpVideoPortrait_configScale;
                  _tmpVideoPortrait_configScale = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigScale);
                  _tmpVideoPortrait_config = new CenterConfigEntry(_tmpVideoPortrait_configCenterX,_tmpVideoPortrait_configCenterY,_tmpVideoPortrait_configScale);
                }
                _tmpVideoPlayback_config = new PlaybackConfigEntry(_tmpVideoIsSquareRatio,_tmpVideoLandscape_config,_tmpVideoPortrait_config);
              }
              _tmpVideo = new VideoEntry(_tmpVideoUuid,_tmpVideoTitle,_tmpVideoThumbnailImage,_tmpVideoDuration,_tmpVideoIsTinglesOriginal,_tmpVideoArtist,_tmpVideoPlayback_config);
            }
            // id and liked_at are read without null checks; getString returns null for a NULL id.
            _item = new LikedVideoEntry(_tmpId,_tmpLikedAt,_tmpVideo);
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
   * Runs the parent class's toggleLike inside one transaction, so all database work it does
   * commits together or rolls back together on an exception. The boolean it returns is passed
   * through unchanged, and only after the transaction is marked successful.
   */
  @Override
  public boolean toggleLike(final LikedVideoEntry likedVideo) {
    __db.beginTransaction();
    try {
      boolean _result = super.toggleLike(likedVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the ids of rows with liked_at above 0, newest first. For example, rows with liked_at
   * 500, 0 and 300 emit the 500 id, then the 300 id, and omit the 0 row. Rows with equal liked_at
   * have no defined order relative to each other.
   */
  @Override
  public Flowable<List<String>> observeIds() {
    final String _sql = "SELECT id FROM liked_videos WHERE liked_at > 0 ORDER BY liked_at DESC";
    // Zero arguments: the filter and ordering are fixed in the SQL, so the same query object
    // serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries on every change to liked_videos, including writes from insertLike, deleteByIds or
    // toggleLike, and emits a new list even if the filtered ids did not change.
    return RxRoom.createFlowable(__db, false, new String[] {"liked_videos"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects only `id`, so column 0 is that id.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is held until the callable is collected, since the Flowable may re-run it
      // any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<LikedVideoEntry>> observeAll() {
    // Same filter and ordering as observeIds, so for the same table state both streams list
    // the same rows.
    final String _sql = "SELECT * FROM liked_videos WHERE liked_at > 0 ORDER BY liked_at DESC";
    // No placeholders are bound; each table change re-runs the query as written.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to liked_videos makes the stream emit a fresh, fully rebuilt list of entries, even
    // when the change affects only rows with liked_at of 0 or below.
    return RxRoom.createFlowable(__db, false, new String[] {"liked_videos"}, new Callable<List<LikedVideoEntry>>() {
      @Override
      public List<LikedVideoEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping follow the same rules as observeById, so the
          // null-grouping behavior of video, artist and playback config is the same in both
          // streams.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLikedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "liked_at");
          final int _cursorIndexOfVideoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfVideoThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoIsTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfVideoArtistUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfVideoArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfVideoArtistProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfVideoArtistPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfVideoArtistDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfVideoArtistContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfVideoIsSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfVideoLandscapeConfigCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfVideoLandscapeConfigCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfVideoLandscapeConfigScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfVideoPortraitConfigCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfVideoPortraitConfigCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfVideoPortraitConfigScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          final List<LikedVideoEntry> _result = new ArrayList<LikedVideoEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikedVideoEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLikedAt;
            _tmpLikedAt = _cursor.getLong(_cursorIndexOfLikedAt);
            final VideoEntry _tmpVideo;
            // All 18 video columns must be NULL for the entry's video to be null, so an entry
            // inserted without a video reads back with a null video.
            if ((_cursor.isNull(_cursorIndexOfVideoUuid) && _cursor.isNull(_cursorIndexOfVideoTitle) && _cursor.isNull(_cursorIndexOfVideoThumbnailImage) && _cursor.isNull(_cursorIndexOfVideoDuration) && _cursor.isNull(_cursorIndexOfVideoIsTinglesOriginal) && _cursor.isNull(_cursorIndexOfVideoArtistUuid) && _cursor.isNull(_cursorIndexOfVideoArtistName) && _cursor.isNull(_cursorIndexOfVideoArtistProfileImage) && _cursor.isNull(_cursorIndexOfVideoArtistPreviewVideo) && _cursor.isNull(_cursorIndexOfVideoArtistDescription) && _cursor.isNull(_cursorIndexOfVideoArtistContentLanguage) && _cursor.isNull(_cursorIndexOfVideoIsSquareRatio) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
              _tmpVideo = null;
            } else {
              final String _tmpVideoUuid;
              _tmpVideoUuid = _cursor.getString(_cursorIndexOfVideoUuid);
              final String _tmpVideoTitle;
              _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
              final String _tmpVideoThumbnailImage;
              _tmpVideoThumbnailImage = _cursor.getString(_cursorIndexOfVideoThumbnailImage);
              final long _tmpVideoDuration;
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
              final boolean _tmpVideoIsTinglesOriginal;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfVideoIsTinglesOriginal);
              _tmpVideoIsTinglesOriginal = _tmp != 0;
              final ArtistEntry _tmpVideoArtist;
              if ((_cursor.isNull(_cursorIndexOfVideoArtistUuid) && _cursor.isNull(_cursorIndexOfVideoArtistName) && _cursor.isNull(_cursorIndexOfVideoArtistProfileImage) && _cursor.isNull(_cursorIndexOfVideoArtistPreviewVideo) && _cursor.isNull(_cursorIndexOfVideoArtistDescription) && _cursor.isNull(_cursorIndexOfVideoArtistContentLanguage))) {
                _tmpVideoArtist = null;
              } else {
                final String _tmpVideoArtistUuid;
                _tmpVideoArtistUuid = _cursor.getString(_cursorIndexOfVideoArtistUuid);
                final String _tmpVideoArtistName;
                _tmpVideoArtistName = _cursor.getString(_cursorIndexOfVideoArtistName);
                final String _tmpVideoArtistProfileImage;
                _tmpVideoArtistProfileImage = _cursor.getString(_cursorIndexOfVideoArtistProfileImage);
                final String _tmpVideoArtistPreviewVideo;
                _tmpVideoArtistPreviewVideo = _cursor.getString(_cursorIndexOfVideoArtistPreviewVideo);
                final String _tmpVideoArtistDescription;
                _tmpVideoArtistDescription = _cursor.getString(_cursorIndexOfVideoArtistDescription);
                final String _tmpVideoArtistContentLanguage;
                _tmpVideoArtistContentLanguage = _cursor.getString(_cursorIndexOfVideoArtistContentLanguage);
                _tmpVideoArtist = new ArtistEntry(_tmpVideoArtistUuid,_tmpVideoArtistName,_tmpVideoArtistProfileImage,_tmpVideoArtistPreviewVideo,_tmpVideoArtistDescription,_tmpVideoArtistContentLanguage);
              }
              final PlaybackConfigEntry _tmpVideoPlayback_config;
              // Null detection for the playback config spans all seven of its columns, so a lone
              // non-null portrait value is enough to rebuild a PlaybackConfigEntry.
              if ((_cursor.isNull(_cursorIndexOfVideoIsSquareRatio) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
                _tmpVideoPlayback_config = null;
              } else {
                final boolean _tmpVideoIsSquareRatio;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVideoIsSquareRatio);
                _tmpVideoIsSquareRatio = _tmp_1 != 0;
                final CenterConfigEntry _tmpVideoLandscape_config;
                if ((_cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoLandscapeConfigScale))) {
                  _tmpVideoLandscape_config = null;
                } else {
                  final float _tmpVideoLandscape_configCenterX;
                  _tmpVideoLandscape_configCenterX = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigCenterX);
                  final float _tmpVideoLandscape_configCenterY;
                  _tmpVideoLandscape_configCenterY = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigCenterY);
                  final float _tmpVideoLandscape_configScale;
                  _tmpVideoLandscape_configScale = _cursor.getFloat(_cursorIndexOfVideoLandscapeConfigScale);
                  _tmpVideoLandscape_config = new CenterConfigEntry(_tmpVideoLandscape_configCenterX,_tmpVideoLandscape_configCenterY,_tmpVideoLandscape_configScale);
                }
                final CenterConfigEntry _tmpVideoPortrait_config;
                if ((_cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterX) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigCenterY) && _cursor.isNull(_cursorIndexOfVideoPortraitConfigScale))) {
                  _tmpVideoPortrait_config = null;
                } else {
                  final float _tmpVideoPortrait_configCenterX;
                  _tmpVideoPortrait_configCenterX = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigCenterX);
                  final float _tmpVideoPortrait_configCenterY;
                  _tmpVideoPortrait_configCenterY = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigCenterY);
                  final float _tmpVideoPortrait_configScale;
                  _tmpVideoPortrait_configScale = _cursor.getFloat(_cursorIndexOfVideoPortraitConfigScale);
                  _tmpVideoPortrait_config = new CenterConfigEntry(_tmpVideoPortrait_configCenterX,_tmpVideoPortrait_configCenterY,_tmpVideoPortrait_configScale);
                }
                _tmpVideoPlayback_config = new PlaybackConfigEntry(_tmpVideoIsSquareRatio,_tmpVideoLandscape_config,_tmpVideoPortrait_config);
              }
              _tmpVideo = new VideoEntry(_tmpVideoUuid,_tmpVideoTitle,_tmpVideoThumbnailImage,_tmpVideoDuration,_tmpVideoIsTinglesOriginal,_tmpVideoArtist,_tmpVideoPlayback_config);
            }
            // Entries keep the cursor's liked_at DESC order, so index 0 is the most recent like.
            _item = new LikedVideoEntry(_tmpId,_tmpLikedAt,_tmpVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, after the Flowable
      // can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
