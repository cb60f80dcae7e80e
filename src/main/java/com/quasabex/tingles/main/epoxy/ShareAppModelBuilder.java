package com.quasabex.tingles.main.epoxy;

import android.view.View;

/**
 * Builder for the share app model.
 */

public interface ShareAppModelBuilder {
    /**
     * Set the model's id from the given key.
     *
     * @param text the key.
     * @return this.
     */

    ShareAppModelBuilder text(CharSequence text);

    /**
     * Set the click listener.
     *
     * @param listener the click listener.
     * @return this.
     */

    ShareAppModelBuilder clickListener(View.OnClickListener listener);
}
