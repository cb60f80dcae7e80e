/*
 * Fluent setters for the app version cell, each returning the builder.
 */
package com.quasabex.tingles.settings.epoxy;

public interface SettingsAppVersionCellModelBuilder {
  SettingsAppVersionCellModelBuilder version(String version);

  SettingsAppVersionCellModelBuilder text(CharSequence text);
}
