/*
 * Persists download records in the downloaded_videos table and reads them back, for the
 * VideoHistoryDao contract this class extends. Each DownloadedVideoEntry is flattened into 25
 * columns: seven of its own, then the fields of its nested VideoEntry, ArtistEntry,
 * PlaybackConfigEntry and two CenterConfigEntry objects, with NULLs wherever a nested object is
 * missing. Inserts and updates go through one INSERT OR REPLACE adapter, while delete-by-id and
 * two bulk state rewrites use reusable shared statements, each write inside its own transaction on
 * __db. Reads either run at once on the calling thread or are wrapped in RxJava Single and
 * Flowable values that query on subscription, and every reader rebuilds a nested object only when
 * at least one of its columns is non-NULL.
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
import com.quasabex.tingles.data.persistent.room.entities.DownloadedVideoEntry;
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry;
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no row data of its own, only the one insertion adapter and the shared statements reused
 * across calls; every method reaches the database through __db, so the adapter and statements must
 * all be bound to that same database, which the constructor ensures.
 */
@SuppressWarnings("unchecked")
public final class VideoDownloadDaoImpl extends VideoHistoryDao {
  /**
   * The database every statement, transaction, cursor query and Rx wrapper in this class runs
   * against; it is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * The only write path for whole entries: insert, insertAll and update all call it, so its INSERT
   * OR REPLACE conflict rule decides what happens when an entry's id already exists, namely the
   * old row is dropped and the new one takes its place.
   */
  private final EntityInsertionAdapter<DownloadedVideoEntry> __insertionAdapterOfDownloadedVideoEntry;

  /**
   * Reusable statement that deletes the row with a given id; deleteById binds the id into slot 1
   * before each run and hands the statement back afterwards.
   */
  private final SharedSQLiteStatement __stmtDeleteById;

  /**
   * Reusable statement that rewrites state 2 to state 0 in every row that has it; it takes no
   * arguments and is run by deleteAll.
   */
  private final SharedSQLiteStatement __stmtRequeueDownloading;

  /**
   * Reusable statement with no WHERE clause that sets state 5 and failure_reason 0 on every row in
   * the table; it is run by removeExpired.
   */
  private final SharedSQLiteStatement __stmtMarkInterrupted;

  /**
   * Wires the insertion adapter and the three shared statements to the given database; the further
   * adapters built here are not stored in any field.
   */
  public VideoDownloadDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds one DownloadedVideoEntry into the 25-slot INSERT; the insert, insertAll and update
    // methods drive it, and it reads each nested object once into a local so a null parent can
    // null out its whole block of columns.
    this.__insertionAdapterOfDownloadedVideoEntry = new EntityInsertionAdapter<DownloadedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used below: id is 1, the six download
        // numbers are 2 to 7, the video fields 8 to 12, the artist fields 13 to 18 and the
        // playback config 19 to 25. Adding or moving a column means changing this list, the
        // placeholder count and every bind index together; the readers find columns by name, so
        // the names must also match theirs.
        return "INSERT OR REPLACE INTO `downloaded_videos` (`id`,`state`,`failure_reason`,`stop_reason`,`start_time_ms`,`content_length`,`bytes_downloaded`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DownloadedVideoEntry value) {
        // A null id is stored as SQL NULL rather than failing; deleteById, getById and the other
        // id lookups compare with '=', which never matches NULL, so such a row cannot be reached
        // by id afterwards.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The six download numbers are primitives bound directly, so these columns are never NULL
        // for rows written here, and readers fetch them without any null check.
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getFailureReason());
        stmt.bindLong(4, value.getStopReason());
        stmt.bindLong(5, value.getStartTimeMs());
        stmt.bindLong(6, value.getContentLength());
        stmt.bindLong(7, value.getBytesDownloaded());
        // When the entry has no video, the else branch at the bottom stores NULL in all 18 columns
        // 8 to 25, which is exactly the pattern the readers treat as "no video".
        final VideoEntry _currentVideo = value.getVideo();
        if (_currentVideo != null) {
          if (_currentVideo.getUuid() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _currentVideo.getUuid());
          }
          if (_currentVideo.getTitle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _currentVideo.getTitle());
          }
          if (_currentVideo.getThumbnailImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _currentVideo.getThumbnailImage());
          }
          // Duration and the original flag are bound as numbers whenever a video exists, so a
          // stored video always has non-NULL values in columns 11 and 12; that keeps the readers
          // from turning a video whose string fields are all null back into a null video.
          stmt.bindLong(11, _currentVideo.getDuration());
          final int _tmp;
          // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true.
          _tmp = _currentVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(12, _tmp);
          // The artist is written as six nullable strings. An artist that exists but has all six
          // strings null is written as six NULLs, the same as a missing artist, so it is read back
          // as a null artist.
          final ArtistEntry _currentArtist = _currentVideo.getArtist();
          if (_currentArtist != null) {
            if (_currentArtist.getUuid() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _currentArtist.getUuid());
            }
            if (_currentArtist.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _currentArtist.getName());
            }
            if (_currentArtist.getProfileImage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _currentArtist.getProfileImage());
            }
            if (_currentArtist.getPreviewVideo() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _currentArtist.getPreviewVideo());
            }
            if (_currentArtist.getDescription() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _currentArtist.getDescription());
            }
            if (_currentArtist.getContentLanguage() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _currentArtist.getContentLanguage());
            }
          } else {
            // No artist: slots 13 to 18 are set to NULL so that every placeholder is still bound
            // and the readers see an all-NULL artist block.
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          // The playback config takes slots 19 to 25; its square-ratio flag is bound as 1 or 0
          // whenever the config exists, so a stored config keeps a non-NULL column 19 and is
          // rebuilt on read even when both of its orientation blocks are null.
          final PlaybackConfigEntry _currentPlaybackConfig = _currentVideo.getPlaybackConfig();
          if (_currentPlaybackConfig != null) {
            final int _tmp_1;
            _tmp_1 = _currentPlaybackConfig.isSquareRatio() ? 1 : 0;
            stmt.bindLong(19, _tmp_1);
            // Landscape values go to slots 20 to 22 with bindDouble, and the readers take them
            // back with getFloat; the three values are bound as one block, so the block is either
            // all set or all NULL.
            final CenterConfigEntry _currentLandscape = _currentPlaybackConfig.getLandscape();
            if (_currentLandscape != null) {
              stmt.bindDouble(20, _currentLandscape.getCenterX());
              stmt.bindDouble(21, _currentLandscape.getCenterY());
              stmt.bindDouble(22, _currentLandscape.getScale());
            } else {
              // No landscape block: three NULLs, which the readers take as a null landscape while
              // still building the surrounding playback config from slot 19.
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
            // Portrait values use slots 23 to 25 with the same rules as landscape, including the
            // all-or-nothing NULL block.
            final CenterConfigEntry _currentPortrait = _currentPlaybackConfig.getPortrait();
            if (_currentPortrait != null) {
              stmt.bindDouble(23, _currentPortrait.getCenterX());
              stmt.bindDouble(24, _currentPortrait.getCenterY());
              stmt.bindDouble(25, _currentPortrait.getScale());
            } else {
              stmt.bindNull(23);
              stmt.bindNull(24);
              stmt.bindNull(25);
            }
          } else {
            // No playback config: all seven of its slots are NULL, the pattern the readers use to
            // leave the config null.
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          // No video at all: every video, artist and playback slot from 8 to 25 is NULL; for
          // example an entry with id "x", state 3 and no video is stored as seven filled columns
          // followed by eighteen NULLs.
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
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // The following adapters are created but never used by this DAO.
    new EntityInsertionAdapter<DownloadedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `downloaded_videos` (`id`,`state`,`failure_reason`,`stop_reason`,`start_time_ms`,`content_length`,`bytes_downloaded`,`video_uuid`,`video_title`,`video_thumbnail_image`,`video_duration`,`video_is_tingles_original`,`video_artist_uuid`,`video_artist_name`,`video_artist_profileImage`,`video_artist_previewVideo`,`video_artist_description`,`video_artist_contentLanguage`,`video_isSquareRatio`,`video_landscape_centerX`,`video_landscape_centerY`,`video_landscape_scale`,`video_portrait_centerX`,`video_portrait_centerY`,`video_portrait_scale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DownloadedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getFailureReason());
        stmt.bindLong(4, value.getStopReason());
        stmt.bindLong(5, value.getStartTimeMs());
        stmt.bindLong(6, value.getContentLength());
        stmt.bindLong(7, value.getBytesDownloaded());
        final VideoEntry _currentVideo = value.getVideo();
        if (_currentVideo != null) {
          if (_currentVideo.getUuid() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _currentVideo.getUuid());
          }
          if (_currentVideo.getTitle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _currentVideo.getTitle());
          }
          if (_currentVideo.getThumbnailImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _currentVideo.getThumbnailImage());
          }
          stmt.bindLong(11, _currentVideo.getDuration());
          final int _tmp;
          _tmp = _currentVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(12, _tmp);
          final ArtistEntry _currentArtist = _currentVideo.getArtist();
          if (_currentArtist != null) {
            if (_currentArtist.getUuid() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _currentArtist.getUuid());
            }
            if (_currentArtist.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _currentArtist.getName());
            }
            if (_currentArtist.getProfileImage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _currentArtist.getProfileImage());
            }
            if (_currentArtist.getPreviewVideo() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _currentArtist.getPreviewVideo());
            }
            if (_currentArtist.getDescription() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _currentArtist.getDescription());
            }
            if (_currentArtist.getContentLanguage() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _currentArtist.getContentLanguage());
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          final PlaybackConfigEntry _currentPlaybackConfig = _currentVideo.getPlaybackConfig();
          if (_currentPlaybackConfig != null) {
            final int _tmp_1;
            _tmp_1 = _currentPlaybackConfig.isSquareRatio() ? 1 : 0;
            stmt.bindLong(19, _tmp_1);
            final CenterConfigEntry _currentLandscape = _currentPlaybackConfig.getLandscape();
            if (_currentLandscape != null) {
              stmt.bindDouble(20, _currentLandscape.getCenterX());
              stmt.bindDouble(21, _currentLandscape.getCenterY());
              stmt.bindDouble(22, _currentLandscape.getScale());
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
            final CenterConfigEntry _currentPortrait = _currentPlaybackConfig.getPortrait();
            if (_currentPortrait != null) {
              stmt.bindDouble(23, _currentPortrait.getCenterX());
              stmt.bindDouble(24, _currentPortrait.getCenterY());
              stmt.bindDouble(25, _currentPortrait.getScale());
            } else {
              stmt.bindNull(23);
              stmt.bindNull(24);
              stmt.bindNull(25);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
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
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DownloadedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloaded_videos` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DownloadedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DownloadedVideoEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `downloaded_videos` SET `id` = ?,`state` = ?,`failure_reason` = ?,`stop_reason` = ?,`start_time_ms` = ?,`content_length` = ?,`bytes_downloaded` = ?,`video_uuid` = ?,`video_title` = ?,`video_thumbnail_image` = ?,`video_duration` = ?,`video_is_tingles_original` = ?,`video_artist_uuid` = ?,`video_artist_name` = ?,`video_artist_profileImage` = ?,`video_artist_previewVideo` = ?,`video_artist_description` = ?,`video_artist_contentLanguage` = ?,`video_isSquareRatio` = ?,`video_landscape_centerX` = ?,`video_landscape_centerY` = ?,`video_landscape_scale` = ?,`video_portrait_centerX` = ?,`video_portrait_centerY` = ?,`video_portrait_scale` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DownloadedVideoEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getFailureReason());
        stmt.bindLong(4, value.getStopReason());
        stmt.bindLong(5, value.getStartTimeMs());
        stmt.bindLong(6, value.getContentLength());
        stmt.bindLong(7, value.getBytesDownloaded());
        final VideoEntry _currentVideo = value.getVideo();
        if (_currentVideo != null) {
          if (_currentVideo.getUuid() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _currentVideo.getUuid());
          }
          if (_currentVideo.getTitle() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _currentVideo.getTitle());
          }
          if (_currentVideo.getThumbnailImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _currentVideo.getThumbnailImage());
          }
          stmt.bindLong(11, _currentVideo.getDuration());
          final int _tmp;
          _tmp = _currentVideo.isTinglesOriginal() ? 1 : 0;
          stmt.bindLong(12, _tmp);
          final ArtistEntry _currentArtist = _currentVideo.getArtist();
          if (_currentArtist != null) {
            if (_currentArtist.getUuid() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _currentArtist.getUuid());
            }
            if (_currentArtist.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _currentArtist.getName());
            }
            if (_currentArtist.getProfileImage() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _currentArtist.getProfileImage());
            }
            if (_currentArtist.getPreviewVideo() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _currentArtist.getPreviewVideo());
            }
            if (_currentArtist.getDescription() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _currentArtist.getDescription());
            }
            if (_currentArtist.getContentLanguage() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _currentArtist.getContentLanguage());
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          final PlaybackConfigEntry _currentPlaybackConfig = _currentVideo.getPlaybackConfig();
          if (_currentPlaybackConfig != null) {
            final int _tmp_1;
            _tmp_1 = _currentPlaybackConfig.isSquareRatio() ? 1 : 0;
            stmt.bindLong(19, _tmp_1);
            final CenterConfigEntry _currentLandscape = _currentPlaybackConfig.getLandscape();
            if (_currentLandscape != null) {
              stmt.bindDouble(20, _currentLandscape.getCenterX());
              stmt.bindDouble(21, _currentLandscape.getCenterY());
              stmt.bindDouble(22, _currentLandscape.getScale());
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
            }
            final CenterConfigEntry _currentPortrait = _currentPlaybackConfig.getPortrait();
            if (_currentPortrait != null) {
              stmt.bindDouble(23, _currentPortrait.getCenterX());
              stmt.bindDouble(24, _currentPortrait.getCenterY());
              stmt.bindDouble(25, _currentPortrait.getScale());
            } else {
              stmt.bindNull(23);
              stmt.bindNull(24);
              stmt.bindNull(25);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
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
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    // Deletes at most one row since it matches on id; a null id is bound as NULL and, because '='
    // never matches NULL in SQL, deletes nothing.
    this.__stmtDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloaded_videos where id = ?";
        return _query;
      }
    };
    // Moves every row in state 2 back to state 0 in a single UPDATE; rows in any other state are
    // left as they are.
    this.__stmtRequeueDownloading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloaded_videos SET state = 0 where state = 2";
        return _query;
      }
    };
    // Touches every row: each gets state 5 and failure_reason 0, whatever its previous values
    // were, and stop_reason and the byte counts keep their values.
    this.__stmtMarkInterrupted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloaded_videos SET state = 5, failure_reason = 0";
        return _query;
      }
    };
  }

  /**
   * Runs the statement in __stmtRequeueDownloading, so rows whose state is 2 get state 0 and no
   * row is removed from the table; with no such rows the UPDATE changes nothing and the method
   * still returns normally.
   */
  @Override
  public void deleteAll() {
    // Room throws here if the caller is inside a suspending Room transaction on this thread, since
    // this blocking call would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and only handed back in the
    // finally block, so an exception from the UPDATE cannot leave it checked out.
    final SupportSQLiteStatement _stmt = __stmtRequeueDownloading.acquire();
    __db.beginTransaction();
    try {
      // The number of changed rows returned here is ignored; the method reports nothing to its
      // caller.
      _stmt.executeUpdateDelete();
      // Without marking the transaction successful, endTransaction in the finally block would roll
      // the UPDATE back, so this must stay the last step inside the try.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement is not
      // returned for reuse while its work is still uncommitted.
      __db.endTransaction();
      __stmtRequeueDownloading.release(_stmt);
    }
  }

  /**
   * Runs the statement in __stmtMarkInterrupted, which rewrites every row to state 5 with
   * failure_reason 0; no row is removed, and the same acquire, transaction and release order as
   * deleteAll applies.
   */
  @Override
  public void removeExpired() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __stmtMarkInterrupted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __stmtMarkInterrupted.release(_stmt);
    }
  }

  /**
   * Nothing is written when this is called; the insert runs each time the returned Completable is
   * subscribed, on whatever scheduler the subscriber uses, so subscribing twice writes the entry
   * twice, the second write replacing the first.
   */
  @Override
  public Completable insert(final DownloadedVideoEntry entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A failure inside the adapter skips setTransactionSuccessful, so endTransaction rolls the
        // write back and the exception reaches the Completable's subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadedVideoEntry.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Like insert, deferred until subscription, but all entries share one transaction: if binding or
   * writing the third of five entries throws, the first two are rolled back as well and none of
   * the list is stored.
   */
  @Override
  public Completable insertAll(final List<? extends DownloadedVideoEntry> videos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Entries are written in list order through the replace rule, so two entries with the
          // same id in one list leave only the later one stored; an empty list commits an empty
          // transaction.
          __insertionAdapterOfDownloadedVideoEntry.insert(videos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Writes through the same INSERT OR REPLACE adapter as insert, but synchronously on the caller's
   * thread: an entry whose id already exists replaces that whole row, and one whose id is absent
   * is added as a new row.
   */
  @Override
  public void update(final DownloadedVideoEntry entity) {
    // Same guard as the other blocking writes; the caller must not be inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadedVideoEntry.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with this id, running synchronously; an id with no row is not an error and
   * simply changes nothing.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __stmtDeleteById.acquire();
    // The id is bound before the transaction begins; a null id binds NULL, which matches no row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block clears the way for the next deleteById call to reuse the
      // compiled statement even when the DELETE threw.
      __stmtDeleteById.release(_stmt);
    }
  }

  /**
   * Looks one entry up by id on the calling thread and returns null when no row matches, so
   * callers must handle null rather than an exception.
   */
  @Override
  public DownloadedVideoEntry getById(final String id) {
    // LIMIT 1 caps the result at one row; the moveToFirst check below then reads only that row.
    final String _sql = "SELECT * FROM downloaded_videos where id = ? LIMIT 1";
    // The query object comes from Room's pool sized for one argument, and it is returned to the
    // pool in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of once per row; a missing
      // column makes getColumnIndexOrThrow throw before any row is read, for instance if the
      // table's columns were renamed without updating these names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_reason");
      final int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_ms");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_downloaded");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
      final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
      final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
      final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
      final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
      final int _cursorIndexOfSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
      final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
      final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
      final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
      final DownloadedVideoEntry _result;
      // An empty cursor means no row has this id, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // getString returns null for a NULL id, matching what the adapter stores for a null id.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final int _tmpFailure_reason;
        _tmpFailure_reason = _cursor.getInt(_cursorIndexOfFailureReason);
        final int _tmpStop_reason;
        _tmpStop_reason = _cursor.getInt(_cursorIndexOfStopReason);
        final long _tmpStart_time_ms;
        _tmpStart_time_ms = _cursor.getLong(_cursorIndexOfStartTimeMs);
        final long _tmpContent_length;
        _tmpContent_length = _cursor.getLong(_cursorIndexOfContentLength);
        final long _tmpBytes_downloaded;
        _tmpBytes_downloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        final VideoEntry _tmpVideo;
        // The video is rebuilt unless all 18 of its columns are NULL. A row written with a video
        // always has non-NULL duration and flag columns, so it comes back with a video even when
        // the title, uuid and thumbnail are all null.
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpThumbnailImage;
          _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
          final long _tmpDuration;
          // A NULL duration can only occur when other video columns are non-NULL while this one is
          // NULL, a pattern the adapter never writes; getLong would then return whatever the
          // cursor gives for NULL.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final boolean _tmpTinglesOriginal;
          final int _tmp;
          // The stored 1 or 0 becomes a boolean by testing for non-zero, so a value such as 2 also
          // reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfTinglesOriginal);
          _tmpTinglesOriginal = _tmp != 0;
          final ArtistEntry _tmpArtist;
          // The artist is rebuilt only when at least one of its six string columns holds a value;
          // with all six NULL it stays null, even if it was written as an artist object whose
          // fields were all null.
          if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage))) {
            final String _tmpUuid_1;
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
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
            _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
          } else {
            _tmpArtist = null;
          }
          final PlaybackConfigEntry _tmpPlaybackConfig;
          // The playback config is rebuilt when any of its seven columns is non-NULL; since the
          // adapter always writes the square-ratio flag for a present config, this check in
          // practice follows column 19.
          if (! (_cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
            final boolean _tmpSquareRatio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSquareRatio);
            _tmpSquareRatio = _tmp_1 != 0;
            final CenterConfigEntry _tmpLandscape;
            // Landscape becomes null only when all three of its columns are NULL, which is the
            // only pattern the adapter writes for a missing landscape.
            if (! (_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale))) {
              final float _tmpCenterX;
              _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
              final float _tmpCenterY;
              _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
              final float _tmpScale;
              _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
              _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
            } else {
              _tmpLandscape = null;
            }
            final CenterConfigEntry _tmpPortrait;
            // Same rule for portrait over its three columns, independent of landscape, so a config
            // can come back with one orientation set and the other null.
            if (! (_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
              final float _tmpCenterX_1;
              _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
              final float _tmpCenterY_1;
              _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
              final float _tmpScale_1;
              _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
              _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
            } else {
              _tmpPortrait = null;
            }
            _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpSquareRatio,_tmpLandscape,_tmpPortrait);
          } else {
            _tmpPlaybackConfig = null;
          }
          _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration,_tmpTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
        } else {
          _tmpVideo = null;
        }
        // The download fields are always set from the row, while the video may be null; the result
        // mirrors what the adapter wrote, apart from nested objects whose fields were all null.
        _result = new DownloadedVideoEntry(_tmpId,_tmpState,_tmpFailure_reason,_tmpStop_reason,_tmpStart_time_ms,_tmpContent_length,_tmpBytes_downloaded,_tmpVideo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // building the entry throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose state is one of the given values, synchronously and in whatever order
   * the database yields them, since the query has no ORDER BY.
   */
  @Override
  public List<DownloadedVideoEntry> getByStates(final int... states) {
    // The IN list is built with one placeholder per state: for states {0, 2} the SQL becomes
    // "SELECT * FROM downloaded_videos WHERE state IN(?,?)" and two arguments are bound. An empty
    // array gives "IN()" with no arguments, which SQLite evaluates as matching no row, so an empty
    // list comes back.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM downloaded_videos WHERE state IN(");
    final int _inputSize = states.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to exactly as many arguments as there are placeholders, so the
    // bind loop below fills every slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in array order, so for {0, 2} slot 1 gets 0 and slot 2 gets
    // 2; a repeated state only repeats a placeholder and does not duplicate rows.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
      final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_reason");
      final int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_ms");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_downloaded");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
      final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
      final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
      final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
      final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
      final int _cursorIndexOfSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
      final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
      final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
      final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
      // The list is sized from the cursor's row count up front, so adding rows does not force it
      // to grow.
      final List<DownloadedVideoEntry> _result = new ArrayList<DownloadedVideoEntry>(_cursor.getCount());
      // Each row is turned into an entry by the same column and null-block rules as getById, one
      // entry per row.
      while(_cursor.moveToNext()) {
        final DownloadedVideoEntry _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final int _tmpFailure_reason;
        _tmpFailure_reason = _cursor.getInt(_cursorIndexOfFailureReason);
        final int _tmpStop_reason;
        _tmpStop_reason = _cursor.getInt(_cursorIndexOfStopReason);
        final long _tmpStart_time_ms;
        _tmpStart_time_ms = _cursor.getLong(_cursorIndexOfStartTimeMs);
        final long _tmpContent_length;
        _tmpContent_length = _cursor.getLong(_cursorIndexOfContentLength);
        final long _tmpBytes_downloaded;
        _tmpBytes_downloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        final VideoEntry _tmpVideo;
        // As in getById, the video is null only when all 18 of its columns are NULL, and the
        // artist, playback config, landscape and portrait blocks are each checked on their own
        // below.
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpThumbnailImage;
          _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final boolean _tmpTinglesOriginal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfTinglesOriginal);
          _tmpTinglesOriginal = _tmp != 0;
          final ArtistEntry _tmpArtist;
          if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage))) {
            final String _tmpUuid_1;
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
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
            _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
          } else {
            _tmpArtist = null;
          }
          final PlaybackConfigEntry _tmpPlaybackConfig;
          if (! (_cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
            final boolean _tmpSquareRatio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSquareRatio);
            _tmpSquareRatio = _tmp_1 != 0;
            final CenterConfigEntry _tmpLandscape;
            if (! (_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale))) {
              final float _tmpCenterX;
              _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
              final float _tmpCenterY;
              _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
              final float _tmpScale;
              _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
              _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
            } else {
              _tmpLandscape = null;
            }
            final CenterConfigEntry _tmpPortrait;
            if (! (_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
              final float _tmpCenterX_1;
              _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
              final float _tmpCenterY_1;
              _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
              final float _tmpScale_1;
              _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
              _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
            } else {
              _tmpPortrait = null;
            }
            _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpSquareRatio,_tmpLandscape,_tmpPortrait);
          } else {
            _tmpPlaybackConfig = null;
          }
          _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration,_tmpTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
        } else {
          _tmpVideo = null;
        }
        _item_1 = new DownloadedVideoEntry(_tmpId,_tmpState,_tmpFailure_reason,_tmpStop_reason,_tmpStart_time_ms,_tmpContent_length,_tmpBytes_downloaded,_tmpVideo);
        // Rows are appended in cursor order, so the returned list keeps the order the database
        // produced.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite returning a count, the value is a 0 or 1 flag telling whether a row with this id
   * exists and is in state 3, computed when the Single is subscribed.
   */
  @Override
  public Single<Integer> countById(final String id) {
    // EXISTS turns the inner query into a single 0 or 1: for id "a" with a row in state 3 it
    // yields 1, while a row for "a" in state 2, or no row at all, yields 0.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM downloaded_videos where id = ? and state = 3 LIMIT 1)";
    // The argument is bound right away, when countById is called, but the query itself runs later,
    // inside the Single's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // RxRoom wraps the callable in a Single, so every subscription re-runs the query against
    // current data and emits one value or an error.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Integer _result = null;
          if(_cursor.moveToFirst()) {
            // A NULL first column or an empty cursor leaves the result null, and the check below
            // turns that into an error instead of a null emission.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          }
          // The Single fails with EmptyResultSetException, which includes the SQL text, whenever
          // no value could be read; the EXISTS query returns one row, so this branch does not fire
          // for it.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query stays alive so that later
          // subscriptions can run it again.
          _cursor.close();
        }
      }

      // The query is released once the Single is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits a list of entries matching the id, re-emitting whenever downloaded_videos changes; a
   * list rather than a nullable value lets an absent id show up as an empty list.
   */
  @Override
  public Flowable<List<DownloadedVideoEntry>> observeById(final String id) {
    // With LIMIT 1 each emitted list holds at most one entry: empty when the id is absent or null,
    // one element otherwise.
    final String _sql = "SELECT * FROM downloaded_videos where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Room watches the named table and re-runs the callable after each committed change to it,
    // including changes made through this class's own inserts, updates and deletes, so subscribers
    // see every new state of the row.
    return RxRoom.createFlowable(__db, false, new String[]{"downloaded_videos"}, new Callable<List<DownloadedVideoEntry>>() {
      @Override
      public List<DownloadedVideoEntry> call() throws Exception {
        // Each re-run reuses the same bound query object, so the id cannot change for the life of
        // this Flowable; a different id needs a new observeById call.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
          final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_reason");
          final int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_ms");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
          final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_downloaded");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          // Sized from the cursor's count, which the LIMIT keeps at zero or one here.
          final List<DownloadedVideoEntry> _result = new ArrayList<DownloadedVideoEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadedVideoEntry _item;
            final String _tmpId;
            // Entries are rebuilt with the same null-block rules as getById, so the entry in this
            // list matches what getById would return for the same row.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final int _tmpFailure_reason;
            _tmpFailure_reason = _cursor.getInt(_cursorIndexOfFailureReason);
            final int _tmpStop_reason;
            _tmpStop_reason = _cursor.getInt(_cursorIndexOfStopReason);
            final long _tmpStart_time_ms;
            _tmpStart_time_ms = _cursor.getLong(_cursorIndexOfStartTimeMs);
            final long _tmpContent_length;
            _tmpContent_length = _cursor.getLong(_cursorIndexOfContentLength);
            final long _tmpBytes_downloaded;
            _tmpBytes_downloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            final VideoEntry _tmpVideo;
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpThumbnailImage;
              _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              final long _tmpDuration;
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final boolean _tmpTinglesOriginal;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTinglesOriginal);
              _tmpTinglesOriginal = _tmp != 0;
              final ArtistEntry _tmpArtist;
              if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage))) {
                final String _tmpUuid_1;
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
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
                _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
              } else {
                _tmpArtist = null;
              }
              final PlaybackConfigEntry _tmpPlaybackConfig;
              if (! (_cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
                final boolean _tmpSquareRatio;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSquareRatio);
                _tmpSquareRatio = _tmp_1 != 0;
                final CenterConfigEntry _tmpLandscape;
                if (! (_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale))) {
                  final float _tmpCenterX;
                  _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
                  final float _tmpCenterY;
                  _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
                  final float _tmpScale;
                  _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
                } else {
                  _tmpLandscape = null;
                }
                final CenterConfigEntry _tmpPortrait;
                if (! (_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
                  final float _tmpCenterX_1;
                  _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
                  final float _tmpCenterY_1;
                  _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
                  final float _tmpScale_1;
                  _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
                  _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
                } else {
                  _tmpPortrait = null;
                }
                _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpSquareRatio,_tmpLandscape,_tmpPortrait);
              } else {
                _tmpPlaybackConfig = null;
              }
              _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration,_tmpTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
            } else {
              _tmpVideo = null;
            }
            _item = new DownloadedVideoEntry(_tmpId,_tmpState,_tmpFailure_reason,_tmpStop_reason,_tmpStart_time_ms,_tmpContent_length,_tmpBytes_downloaded,_tmpVideo);
            _result.add(_item);
          }
          // A new list is built on every run, so each emission is a fresh list and changing one
          // does not affect the next.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the Flowable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every stored entry, newest start time first, and re-emits the full list after each
   * change to downloaded_videos.
   */
  @Override
  public Flowable<List<DownloadedVideoEntry>> observeAll() {
    // Sorting by start_time_ms descending means rows started at 900 and 500 come back as 900 then
    // 500; rows with equal start times have no defined order between them.
    final String _sql = "SELECT * FROM downloaded_videos ORDER BY start_time_ms DESC";
    // The query takes no arguments, so the pooled object is acquired with a count of 0 and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-queries the whole table after each committed write to it, so a single changed row
    // causes the full list to be read and emitted again.
    return RxRoom.createFlowable(__db, false, new String[]{"downloaded_videos"}, new Callable<List<DownloadedVideoEntry>>() {
      @Override
      public List<DownloadedVideoEntry> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failure_reason");
          final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_reason");
          final int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_ms");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
          final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_downloaded");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumbnail_image");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfTinglesOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "video_is_tingles_original");
          final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_name");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_profileImage");
          final int _cursorIndexOfPreviewVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_previewVideo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_description");
          final int _cursorIndexOfContentLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "video_artist_contentLanguage");
          final int _cursorIndexOfSquareRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "video_isSquareRatio");
          final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerX");
          final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_centerY");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "video_landscape_scale");
          final int _cursorIndexOfCenterX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerX");
          final int _cursorIndexOfCenterY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_centerY");
          final int _cursorIndexOfScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_scale");
          // The list starts at the cursor's row count, which is the number of stored entries at
          // the moment of this run.
          final List<DownloadedVideoEntry> _result = new ArrayList<DownloadedVideoEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadedVideoEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final int _tmpFailure_reason;
            _tmpFailure_reason = _cursor.getInt(_cursorIndexOfFailureReason);
            final int _tmpStop_reason;
            _tmpStop_reason = _cursor.getInt(_cursorIndexOfStopReason);
            final long _tmpStart_time_ms;
            _tmpStart_time_ms = _cursor.getLong(_cursorIndexOfStartTimeMs);
            final long _tmpContent_length;
            _tmpContent_length = _cursor.getLong(_cursorIndexOfContentLength);
            final long _tmpBytes_downloaded;
            _tmpBytes_downloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            final VideoEntry _tmpVideo;
            // A row whose 18 video columns are all NULL, as written for an entry with no video, is
            // listed with a null video rather than being skipped.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailImage) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfTinglesOriginal) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage) && _cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpThumbnailImage;
              _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              final long _tmpDuration;
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final boolean _tmpTinglesOriginal;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTinglesOriginal);
              _tmpTinglesOriginal = _tmp != 0;
              final ArtistEntry _tmpArtist;
              if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfPreviewVideo) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContentLanguage))) {
                final String _tmpUuid_1;
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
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
                _tmpArtist = new ArtistEntry(_tmpUuid_1,_tmpName,_tmpProfileImage,_tmpPreviewVideo,_tmpDescription,_tmpContentLanguage);
              } else {
                _tmpArtist = null;
              }
              final PlaybackConfigEntry _tmpPlaybackConfig;
              if (! (_cursor.isNull(_cursorIndexOfSquareRatio) && _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale) && _cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
                final boolean _tmpSquareRatio;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSquareRatio);
                _tmpSquareRatio = _tmp_1 != 0;
                final CenterConfigEntry _tmpLandscape;
                if (! (_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY) && _cursor.isNull(_cursorIndexOfScale))) {
                  final float _tmpCenterX;
                  _tmpCenterX = _cursor.getFloat(_cursorIndexOfCenterX);
                  final float _tmpCenterY;
                  _tmpCenterY = _cursor.getFloat(_cursorIndexOfCenterY);
                  final float _tmpScale;
                  _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  _tmpLandscape = new CenterConfigEntry(_tmpCenterX,_tmpCenterY,_tmpScale);
                } else {
                  _tmpLandscape = null;
                }
                final CenterConfigEntry _tmpPortrait;
                if (! (_cursor.isNull(_cursorIndexOfCenterX_1) && _cursor.isNull(_cursorIndexOfCenterY_1) && _cursor.isNull(_cursorIndexOfScale_1))) {
                  final float _tmpCenterX_1;
                  _tmpCenterX_1 = _cursor.getFloat(_cursorIndexOfCenterX_1);
                  final float _tmpCenterY_1;
                  _tmpCenterY_1 = _cursor.getFloat(_cursorIndexOfCenterY_1);
                  final float _tmpScale_1;
                  _tmpScale_1 = _cursor.getFloat(_cursorIndexOfScale_1);
                  _tmpPortrait = new CenterConfigEntry(_tmpCenterX_1,_tmpCenterY_1,_tmpScale_1);
                } else {
                  _tmpPortrait = null;
                }
                _tmpPlaybackConfig = new PlaybackConfigEntry(_tmpSquareRatio,_tmpLandscape,_tmpPortrait);
              } else {
                _tmpPlaybackConfig = null;
              }
              _tmpVideo = new VideoEntry(_tmpUuid,_tmpTitle,_tmpThumbnailImage,_tmpDuration,_tmpTinglesOriginal,_tmpArtist,_tmpPlaybackConfig);
            } else {
              _tmpVideo = null;
            }
            _item = new DownloadedVideoEntry(_tmpId,_tmpState,_tmpFailure_reason,_tmpStop_reason,_tmpStart_time_ms,_tmpContent_length,_tmpBytes_downloaded,_tmpVideo);
            // Entries are added in the sorted cursor order, so the emitted list keeps the
            // newest-first ordering of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object is kept for the next re-run
          // triggered by a table change.
          _cursor.close();
        }
      }

      // The query is released once the Flowable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
