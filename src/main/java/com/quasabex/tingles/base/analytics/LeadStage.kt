package com.quasabex.tingles.base.analytics

/**
 * Lead Stage model.
 *
 * @property key String key passed for tracking purposes.
 * @property label Human-readable tracking label.
 */
enum class LeadStage(val key: String, val label: String) {
    /**
     * fromKey matches on key, so renaming a key stops strings already in use from resolving.
     * Labels can change freely.
     */
    coldLead("cold_lead", "Cold Lead"),
    activeLead("active_lead", "Active Lead"),
    lostLead("lost_lead", "Lost Lead"),
    activeWarmLead("active_warm_lead", "Active Warm Lead"),
    inactiveWarmLead("inactive_warm_lead", "Inactive Warm Lead"),
    lostWarmLead("lost_warm_lead", "Lost Warm Lead"),
    activeHotLead("active_hot_lead", "Active Hot Lead"),
    inactiveHotLead("inactive_hot_lead", "Inactive Hot Lead"),
    lostHotLead("lost_hot_lead", "Lost Hot Lead"),
    activeCustomer("active_customer", "Active Customer"),
    inactiveCustomer("inactive_customer", "Inactive Customer"),
    churnedCustomer("churned_customer", "Churned Customer");

    companion object {

        /**
         * Returns a value if matches found,
         * null otherwise.
         */
        fun fromKey(key: String?): LeadStage? {
            for (value in values()) {
                // The match ignores case, so "COLD_LEAD" resolves to coldLead. A null or unknown
                // key matches nothing and returns null.
                if (value.key.equals(key, ignoreCase = true)) {
                    return value
                }
            }

            return null
        }

    }
}
