/*
 * Holds six int arrays, each indexed by ModuleType ordinal, that map a module type to a small case
 * number. Each array is sized to ModuleType.values().length, so every constant has a slot.
 * Constants not assigned below keep the default 0, which none of the numbered cases uses. The
 * first array is created at its declaration and the other five inside the static block, so all six
 * are filled together when the class first loads.
 */
package com.quasabex.tingles.main.epoxy;

import com.quasabex.tingles.data.remote.modules.ModuleType;

/**
 * Ordinal lookup tables for switches over {@link ModuleType}.
 */
public final class ModuleTypeSwitchMap {
    /**
     * Covers seven types, numbered 1 to 7 in the order assigned below. For example, the slot at
     * CAROUSEL's ordinal holds 2.
     */
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType = new int[ModuleType.values().length];
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$;
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$;
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$;
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$;
    public static final int[] $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$$;

    static {
        // Numbers follow the order of these lines, starting at 1, not the order of the enum.
        // Reordering the enum changes the ordinals, but each type keeps its number here.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.HLIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.CAROUSEL.ordinal()] = 2;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.VLIST.ordinal()] = 3;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.VLIST_FEATURED.ordinal()] = 4;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.VLIST_DISMISSABLE.ordinal()] = 5;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.GRID.ordinal()] = 6;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType[ModuleType.MINI_GRID.ordinal()] = 7;
        // Covers four types: VLIST_FEATURED is 1, HLIST 2, VLIST 3 and MINI_GRID 4. CAROUSEL, GRID
        // and VLIST_DISMISSABLE stay 0.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$ = new int[ModuleType.values().length];
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$[ModuleType.VLIST_FEATURED.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$[ModuleType.HLIST.ordinal()] = 2;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$[ModuleType.VLIST.ordinal()] = 3;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$[ModuleType.MINI_GRID.ordinal()] = 4;
        // Gives VLIST 1, VLIST_FEATURED 2, HLIST 3 and GRID 4. MINI_GRID is left at 0 here.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$ = new int[ModuleType.values().length];
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$[ModuleType.VLIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$[ModuleType.VLIST_FEATURED.ordinal()] = 2;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$[ModuleType.HLIST.ordinal()] = 3;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$[ModuleType.GRID.ordinal()] = 4;
        // Same numbering as the previous array, with MINI_GRID added as 5.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$ = new int[ModuleType.values().length];
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$[ModuleType.VLIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$[ModuleType.VLIST_FEATURED.ordinal()] = 2;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$[ModuleType.HLIST.ordinal()] = 3;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$[ModuleType.GRID.ordinal()] = 4;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$[ModuleType.MINI_GRID.ordinal()] = 5;
        // Only two types are numbered: VLIST as 1 and VLIST_DISMISSABLE as 2.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$ = new int[ModuleType.values().length];
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$[ModuleType.VLIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$[ModuleType.VLIST_DISMISSABLE.ordinal()] = 2;
        // Only HLIST (1) and MINI_GRID (2) are set, and every other ordinal reads 0.
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$$ = new int[ModuleType.values().length];
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$$[ModuleType.HLIST.ordinal()] = 1;
        $SwitchMap$com$designs1290$tingles$data$remote$modules$ModuleType$$$$$[ModuleType.MINI_GRID.ordinal()] = 2;
    }
}
