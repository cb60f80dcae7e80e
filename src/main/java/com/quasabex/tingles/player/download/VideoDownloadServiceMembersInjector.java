/*
 * Each static method stores one dependency in a field of a VideoDownloadService. The Navigator
 * goes to navigator, the OkHttpClient to config, the repository to downloadedVideosRepository and
 * the TinglesApi to remoteSource. No method depends on another.
 */
package com.quasabex.tingles.player.download;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl;

import okhttp3.OkHttpClient;

public final class VideoDownloadServiceMembersInjector {
  public static void injectPreferences(VideoDownloadService instance, Navigator Preferences) {
    instance.navigator = Preferences;
  }

  public static void injectConfig(VideoDownloadService instance, OkHttpClient config) {
    instance.config = config;
  }

  public static void injectDownloadedVideosRepository(VideoDownloadService instance, DownloadedVideosRepositoryImpl downloadedVideosRepository) {
    instance.downloadedVideosRepository = downloadedVideosRepository;
  }

  public static void injectRemoteSource(VideoDownloadService instance, TinglesApi remoteSource) {
    instance.remoteSource = remoteSource;
  }
}
