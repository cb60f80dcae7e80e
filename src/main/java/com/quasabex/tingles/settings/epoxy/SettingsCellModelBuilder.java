/*
 * Fluent setters for a settings cell: text, action-needed flag, click listener, or text combined
 * with a numeric id; each returns the builder.
 */
package com.quasabex.tingles.settings.epoxy;

import android.view.View;

public interface SettingsCellModelBuilder {
  SettingsCellModelBuilder clickListener(View.OnClickListener clickListener);

  SettingsCellModelBuilder text(String text);

  SettingsCellModelBuilder actionNeeded(boolean actionNeeded);

  SettingsCellModelBuilder textWithId(CharSequence text, long id);
}
