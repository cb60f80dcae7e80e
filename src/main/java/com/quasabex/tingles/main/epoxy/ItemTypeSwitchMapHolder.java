/*
 * Maps each ItemType ordinal to a case number: ARTIST gives 1, VIDEO 2, RECENT_VIDEOS 3.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.tingles.data.remote.modules.ItemType;

/**
 * Maps ItemType ordinals to switch case indices.
 */
public final class ItemTypeSwitchMapHolder {
    /**
     * One slot per ItemType constant. Ordinals the static block skips read as 0, so a lookup of
     * such an ordinal returns 0.
     */
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ItemType = new int[ItemType.values().length];

    static {
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ItemType[ItemType.ARTIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ItemType[ItemType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ItemType[ItemType.RECENT_VIDEOS.ordinal()] = 3;
    }

}
