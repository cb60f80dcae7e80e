/*
 * Implements TinglesDatabase as a Room database over SQLite with five tables: videos,
 * liked_videos, downloaded_videos, video_playback_history and search_history. It holds the SQL
 * that creates those tables, a column-by-column description used to check an existing file against
 * that schema, and the DAO objects. Room calls createOpenHelper and createInvalidationTracker when
 * the database is built. The open helper then runs createAllTables for a new file or
 * onValidateSchema for an existing one, and onOpen wires the opened connection into the
 * invalidation tracker. Each DAO getter hands out one shared instance per database object, and
 * clearAllTables empties every table in one transaction before compacting the file.
 */
package com.quasabex.tingles.data.persistent.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDao;
import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDaoImpl;
import com.quasabex.tingles.data.persistent.room.dao.PlaybackHistoryDaoImpl;
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao;
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDaoImpl;
import com.quasabex.tingles.data.persistent.room.dao.VideoDownloadDaoImpl;
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao;
import com.quasabex.tingles.data.persistent.room.dao.VideoPlaybackDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database object through which schema creation, validation, table clearing and DAO
 * access all pass; each DAO it creates receives this object as its constructor argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TinglesDatabase_Impl extends TinglesDatabase {
  // Each DAO field starts null and is set at most once by its getter while holding the lock on
  // this object. Because the field is volatile, the unlocked first read in the getter sees a fully
  // built instance once another thread has assigned it.
  private volatile VideoHistoryDao _videoHistoryDao;

  private volatile LikedVideoDao _likedVideoDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile VideoPlaybackDao _videoPlaybackDao;

  // Lists the five tables whose changes Room tracks, so observers registered on any of them are
  // notified after writes. Both maps are empty because no FTS shadow tables or database views are
  // declared in this schema.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables exactly; a table missing from this
    // list could be written without its observers being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos","liked_videos","downloaded_videos","video_playback_history","search_history");
  }

  // Builds the SQLite open helper. A RoomOpenHelper callback carrying schema version 3 and two
  // identity hash strings is attached to a configuration that uses the database name from the Room
  // configuration, and the configured factory then creates the helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string after the delegate is the same value that createAllTables writes into
    // room_master_table, and it is compared with the stored value on each open. The second string
    // is accepted as a legacy identity for existing files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Four tables repeat the same eighteen video and artist columns, with a video_ prefix
        // outside videos. Any change to that column set must be made in all four CREATE statements
        // and in the matching maps in onValidateSchema, or validation will reject the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail_image` TEXT NOT NULL, `duration` INTEGER NOT NULL, `is_tingles_original` INTEGER NOT NULL, `artist_uuid` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `artist_profileImage` TEXT NOT NULL, `artist_previewVideo` TEXT NOT NULL, `artist_description` TEXT, `artist_contentLanguage` TEXT, `isSquareRatio` INTEGER NOT NULL, `landscape_centerX` REAL NOT NULL, `landscape_centerY` REAL NOT NULL, `landscape_scale` REAL NOT NULL, `portrait_centerX` REAL NOT NULL, `portrait_centerY` REAL NOT NULL, `portrait_scale` REAL NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liked_videos` (`id` TEXT NOT NULL, `liked_at` INTEGER NOT NULL, `video_uuid` TEXT NOT NULL, `video_title` TEXT NOT NULL, `video_thumbnail_image` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `video_is_tingles_original` INTEGER NOT NULL, `video_artist_uuid` TEXT NOT NULL, `video_artist_name` TEXT NOT NULL, `video_artist_profileImage` TEXT NOT NULL, `video_artist_previewVideo` TEXT NOT NULL, `video_artist_description` TEXT, `video_artist_contentLanguage` TEXT, `video_isSquareRatio` INTEGER NOT NULL, `video_landscape_centerX` REAL NOT NULL, `video_landscape_centerY` REAL NOT NULL, `video_landscape_scale` REAL NOT NULL, `video_portrait_centerX` REAL NOT NULL, `video_portrait_centerY` REAL NOT NULL, `video_portrait_scale` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_videos` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `failure_reason` INTEGER NOT NULL, `stop_reason` INTEGER NOT NULL, `start_time_ms` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `bytes_downloaded` INTEGER NOT NULL, `video_uuid` TEXT NOT NULL, `video_title` TEXT NOT NULL, `video_thumbnail_image` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `video_is_tingles_original` INTEGER NOT NULL, `video_artist_uuid` TEXT NOT NULL, `video_artist_name` TEXT NOT NULL, `video_artist_profileImage` TEXT NOT NULL, `video_artist_previewVideo` TEXT NOT NULL, `video_artist_description` TEXT, `video_artist_contentLanguage` TEXT, `video_isSquareRatio` INTEGER NOT NULL, `video_landscape_centerX` REAL NOT NULL, `video_landscape_centerY` REAL NOT NULL, `video_landscape_scale` REAL NOT NULL, `video_portrait_centerX` REAL NOT NULL, `video_portrait_centerY` REAL NOT NULL, `video_portrait_scale` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The primary key of this table is played_at, not id, so two rows with the same played_at
        // value cannot coexist. The separate index on played_at is also listed in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_playback_history` (`id` TEXT NOT NULL, `playlist_uuid` TEXT, `played_at` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `video_uuid` TEXT NOT NULL, `video_title` TEXT NOT NULL, `video_thumbnail_image` TEXT NOT NULL, `video_duration` INTEGER NOT NULL, `video_is_tingles_original` INTEGER NOT NULL, `video_artist_uuid` TEXT NOT NULL, `video_artist_name` TEXT NOT NULL, `video_artist_profileImage` TEXT NOT NULL, `video_artist_previewVideo` TEXT NOT NULL, `video_artist_description` TEXT, `video_artist_contentLanguage` TEXT, `video_isSquareRatio` INTEGER NOT NULL, `video_landscape_centerX` REAL NOT NULL, `video_landscape_centerY` REAL NOT NULL, `video_landscape_scale` REAL NOT NULL, `video_portrait_centerX` REAL NOT NULL, `video_portrait_centerY` REAL NOT NULL, `video_portrait_scale` REAL NOT NULL, PRIMARY KEY(`played_at`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_playback_history_played_at` ON `video_playback_history` (`played_at`)");
        // Because term is the primary key, each search term is stored once with a single
        // performed_at value. performed_at has its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`term` TEXT NOT NULL, `performed_at` INTEGER NOT NULL, PRIMARY KEY(`term`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_performed_at` ON `search_history` (`performed_at`)");
        // room_master_table holds one row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one, and its identity_hash is the value that later opens
        // compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb36ca9500fd8489c3ca97fd08132ae9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `liked_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `downloaded_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `video_playback_history`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // mCallbacks can be null when no callbacks were registered, which is why every loop over
        // it in this delegate checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 18 equals the number of columns in videos. The map is keyed by column
        // name, so insertion order does not matter; the order of the primary key comes from the
        // key position argument instead.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (1
        // for the first key column, 0 when not part of the key), default value and origin. Here
        // uuid is the only key column.
        _columnsVideos.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("is_tingles_original", new TableInfo.Column("is_tingles_original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("artist_uuid", new TableInfo.Column("artist_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("artist_name", new TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("artist_profileImage", new TableInfo.Column("artist_profileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("artist_previewVideo", new TableInfo.Column("artist_previewVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two artist text columns are the only nullable ones in this table, matching the
        // missing NOT NULL in the CREATE statement.
        _columnsVideos.put("artist_description", new TableInfo.Column("artist_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("artist_contentLanguage", new TableInfo.Column("artist_contentLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("isSquareRatio", new TableInfo.Column("isSquareRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("landscape_centerX", new TableInfo.Column("landscape_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("landscape_centerY", new TableInfo.Column("landscape_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("landscape_scale", new TableInfo.Column("landscape_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("portrait_centerX", new TableInfo.Column("portrait_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("portrait_centerY", new TableInfo.Column("portrait_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("portrait_scale", new TableInfo.Column("portrait_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets are still compared. An index added to the file but not
        // listed here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        // TableInfo equality covers the name, columns, primary key positions, foreign keys and
        // indices. On a mismatch, the failed result carries a message printing the expected and
        // found definitions, and the open helper turns that result into an error during opening.
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.quasabex.tingles.data.persistent.room.entities.VideoEntry).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // The capacity of 20 is id and liked_at plus the eighteen prefixed video columns.
        final HashMap<String, TableInfo.Column> _columnsLikedVideos = new HashMap<String, TableInfo.Column>(20);
        _columnsLikedVideos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("liked_at", new TableInfo.Column("liked_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_uuid", new TableInfo.Column("video_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_thumbnail_image", new TableInfo.Column("video_thumbnail_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_is_tingles_original", new TableInfo.Column("video_is_tingles_original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_uuid", new TableInfo.Column("video_artist_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_name", new TableInfo.Column("video_artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_profileImage", new TableInfo.Column("video_artist_profileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_previewVideo", new TableInfo.Column("video_artist_previewVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_description", new TableInfo.Column("video_artist_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_artist_contentLanguage", new TableInfo.Column("video_artist_contentLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_isSquareRatio", new TableInfo.Column("video_isSquareRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_landscape_centerX", new TableInfo.Column("video_landscape_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_landscape_centerY", new TableInfo.Column("video_landscape_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_landscape_scale", new TableInfo.Column("video_landscape_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_portrait_centerX", new TableInfo.Column("video_portrait_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_portrait_centerY", new TableInfo.Column("video_portrait_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedVideos.put("video_portrait_scale", new TableInfo.Column("video_portrait_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedVideos = new TableInfo("liked_videos", _columnsLikedVideos, _foreignKeysLikedVideos, _indicesLikedVideos);
        final TableInfo _existingLikedVideos = TableInfo.read(_db, "liked_videos");
        if (! _infoLikedVideos.equals(_existingLikedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "liked_videos(com.quasabex.tingles.data.persistent.room.entities.LikedVideoEntry).\n"
                  + " Expected:\n" + _infoLikedVideos + "\n"
                  + " Found:\n" + _existingLikedVideos);
        }
        // There are 25 columns: seven download status columns followed by the eighteen prefixed
        // video columns, with id alone as the key.
        final HashMap<String, TableInfo.Column> _columnsDownloadedVideos = new HashMap<String, TableInfo.Column>(25);
        _columnsDownloadedVideos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("failure_reason", new TableInfo.Column("failure_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("stop_reason", new TableInfo.Column("stop_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("start_time_ms", new TableInfo.Column("start_time_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("content_length", new TableInfo.Column("content_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("bytes_downloaded", new TableInfo.Column("bytes_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_uuid", new TableInfo.Column("video_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_thumbnail_image", new TableInfo.Column("video_thumbnail_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_is_tingles_original", new TableInfo.Column("video_is_tingles_original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_uuid", new TableInfo.Column("video_artist_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_name", new TableInfo.Column("video_artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_profileImage", new TableInfo.Column("video_artist_profileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_previewVideo", new TableInfo.Column("video_artist_previewVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_description", new TableInfo.Column("video_artist_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_artist_contentLanguage", new TableInfo.Column("video_artist_contentLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_isSquareRatio", new TableInfo.Column("video_isSquareRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_landscape_centerX", new TableInfo.Column("video_landscape_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_landscape_centerY", new TableInfo.Column("video_landscape_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_landscape_scale", new TableInfo.Column("video_landscape_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_portrait_centerX", new TableInfo.Column("video_portrait_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_portrait_centerY", new TableInfo.Column("video_portrait_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedVideos.put("video_portrait_scale", new TableInfo.Column("video_portrait_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedVideos = new TableInfo("downloaded_videos", _columnsDownloadedVideos, _foreignKeysDownloadedVideos, _indicesDownloadedVideos);
        final TableInfo _existingDownloadedVideos = TableInfo.read(_db, "downloaded_videos");
        if (! _infoDownloadedVideos.equals(_existingDownloadedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_videos(com.quasabex.tingles.data.persistent.room.entities.DownloadedVideoEntry).\n"
                  + " Expected:\n" + _infoDownloadedVideos + "\n"
                  + " Found:\n" + _existingDownloadedVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoPlaybackHistory = new HashMap<String, TableInfo.Column>(22);
        // Here id has key position 0 and played_at has 1, mirroring PRIMARY KEY(`played_at`) in
        // the CREATE statement. Swapping them would fail validation against a file built by
        // createAllTables.
        _columnsVideoPlaybackHistory.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // playlist_uuid is the only nullable column outside the artist fields, so a playback row
        // may carry no playlist value.
        _columnsVideoPlaybackHistory.put("playlist_uuid", new TableInfo.Column("playlist_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("played_at", new TableInfo.Column("played_at", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_uuid", new TableInfo.Column("video_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_thumbnail_image", new TableInfo.Column("video_thumbnail_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_is_tingles_original", new TableInfo.Column("video_is_tingles_original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_uuid", new TableInfo.Column("video_artist_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_name", new TableInfo.Column("video_artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_profileImage", new TableInfo.Column("video_artist_profileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_previewVideo", new TableInfo.Column("video_artist_previewVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_description", new TableInfo.Column("video_artist_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_artist_contentLanguage", new TableInfo.Column("video_artist_contentLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_isSquareRatio", new TableInfo.Column("video_isSquareRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_landscape_centerX", new TableInfo.Column("video_landscape_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_landscape_centerY", new TableInfo.Column("video_landscape_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_landscape_scale", new TableInfo.Column("video_landscape_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_portrait_centerX", new TableInfo.Column("video_portrait_centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_portrait_centerY", new TableInfo.Column("video_portrait_centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlaybackHistory.put("video_portrait_scale", new TableInfo.Column("video_portrait_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlaybackHistory = new HashSet<TableInfo.ForeignKey>(0);
        // The index entry must have the same name, the same uniqueness flag (false) and the same
        // column list as the CREATE INDEX statement, or the comparison fails.
        final HashSet<TableInfo.Index> _indicesVideoPlaybackHistory = new HashSet<TableInfo.Index>(1);
        _indicesVideoPlaybackHistory.add(new TableInfo.Index("index_video_playback_history_played_at", false, Arrays.asList("played_at")));
        final TableInfo _infoVideoPlaybackHistory = new TableInfo("video_playback_history", _columnsVideoPlaybackHistory, _foreignKeysVideoPlaybackHistory, _indicesVideoPlaybackHistory);
        final TableInfo _existingVideoPlaybackHistory = TableInfo.read(_db, "video_playback_history");
        if (! _infoVideoPlaybackHistory.equals(_existingVideoPlaybackHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "video_playback_history(com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry).\n"
                  + " Expected:\n" + _infoVideoPlaybackHistory + "\n"
                  + " Found:\n" + _existingVideoPlaybackHistory);
        }
        // search_history has two columns: term as the single key, and performed_at.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("term", new TableInfo.Column("term", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("performed_at", new TableInfo.Column("performed_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_performed_at", false, Arrays.asList("performed_at")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.quasabex.tingles.data.persistent.room.entities.SearchHistoryEntry).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // This point is reached only after all five tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb36ca9500fd8489c3ca97fd08132ae9", "5d379d2c21453207d4735eb8463e47b5");
    // A null name in the Room configuration is Room's convention for an in-memory database, so the
    // name is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite helper can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is fetched before the try block, so if opening it throws, the
    // finally block with the checkpoint and VACUUM never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes run in one transaction. Either every table is emptied, or, if a statement
      // throws before setTransactionSuccessful, none of the deletes are kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `liked_videos`");
      _db.execSQL("DELETE FROM `downloaded_videos`");
      _db.execSQL("DELETE FROM `video_playback_history`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is always closed; the
      // checkpoint and VACUUM that follow run in both cases.
      super.endTransaction();
      // A full WAL checkpoint copies pages from the write-ahead log back into the main file before
      // compaction. The cursor is closed at once because none of its rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, the connection is still in one here and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoHistoryDao videoHistoryDao() {
    if (_videoHistoryDao != null) {
      return _videoHistoryDao;
    } else {
      synchronized(this) {
        if(_videoHistoryDao == null) {
          // The object stored and returned as VideoHistoryDao is a VideoDownloadDaoImpl built with
          // this database, and each later call returns that same object.
          _videoHistoryDao = new VideoDownloadDaoImpl(this);
        }
        return _videoHistoryDao;
      }
    }
  }

  // Same lazy single-instance pattern as videoHistoryDao.
  @Override
  public LikedVideoDao likedVideoDao() {
    if (_likedVideoDao != null) {
      return _likedVideoDao;
    } else {
      synchronized(this) {
        if(_likedVideoDao == null) {
          _likedVideoDao = new LikedVideoDaoImpl(this);
        }
        return _likedVideoDao;
      }
    }
  }

  // Same lazy single-instance pattern as videoHistoryDao.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Same lazy single-instance pattern as videoHistoryDao.
  @Override
  public VideoPlaybackDao videoPlaybackDao() {
    if (_videoPlaybackDao != null) {
      return _videoPlaybackDao;
    } else {
      synchronized(this) {
        if(_videoPlaybackDao == null) {
          // The object returned as VideoPlaybackDao is a PlaybackHistoryDaoImpl bound to this
          // database, created once and then reused.
          _videoPlaybackDao = new PlaybackHistoryDaoImpl(this);
        }
        return _videoPlaybackDao;
      }
    }
  }
}
