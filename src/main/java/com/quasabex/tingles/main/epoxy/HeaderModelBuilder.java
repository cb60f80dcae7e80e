package com.quasabex.tingles.main.epoxy;

/**
 * Builder for the header model.
 */

public interface HeaderModelBuilder {

    /**
     * Set the model's id from the given keys.
     *
     * @param keyword       The first key
     * @param otherKeywords any additional keys.
     * @return this.
     */
    HeaderModelBuilder id(CharSequence keyword, CharSequence... otherKeywords);

    /**
     * Set the header title.
     * @param title the title.
     * @return this.
     */
    HeaderModelBuilder title(String title);
}
