/*
 * Stores the premium flag and the purchased product id in the "myprefs" shared preferences. It
 * also holds fixed product ids and the rules for what free users may open. setProEnabled writes
 * both the flag and the id. setProDisabled clears them unless the stored id is in sku. Writes use
 * apply, so they show up in memory at once and reach disk later.
 */
package taltelin.mlplank.classes.money

import android.content.Context

class Money {

    companion object {
        /**
         * An id in sku survives setProDisabled; an id in skuSubs does not.
         */
        val sku = arrayOf("taltelin.mlplank.pro", "taltelin.mlplank.pro2")
        val skuSubs = arrayOf("taltelin.mlplank.sub2.3", "taltelin.mlplank.sub2.12")
        private const val PRO_VERSION_ENABLED = "pro_version_enabled"
        private const val PRO_VERSION_PRODUCT_ID = "pro_version_product_id"

        fun isProEnabled(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(PRO_VERSION_ENABLED, false)
        }

        fun setProEnabled(context: Context, productId: String) {
            val sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean(PRO_VERSION_ENABLED, true).apply()
            setProductId(context, productId)
        }

        /**
         * Without pro, programs 1 and 2 allow 10 workouts. Every other program returns 111, the
         * same as with pro.
         */
        fun getFreeWorkoutsCount(hasPro: Boolean, programId: Int): Int {
            if (hasPro) return 111
            return if (programId == 1 || programId == 2) 10 else 111
        }

        /**
         * Free users keep workouts 1 to 10 and 15 to 24. Other ids up to 49 are locked, except -1;
         * ids above 49 stay open. For example, 12 and 0 are locked, while 20 and 50 are not.
         */
        fun isWorkoutLocked(hasPro: Boolean, workoutId: Int): Boolean {
            if (hasPro) return false
            if (workoutId in 1..10) return false
            if (workoutId in 15..24) return false
            return workoutId <= 49 && workoutId != -1
        }

        private fun setProductId(context: Context, productId: String) {
            val sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(PRO_VERSION_PRODUCT_ID, productId).apply()
        }

        fun getProductId(context: Context): String {
            val sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return sharedPreferences.getString(PRO_VERSION_PRODUCT_ID, "") ?: ""
        }

        //Не выключаем если был куплен
        fun setProDisabled(context: Context) {
            val idId = getProductId(context)
            // A stored id from sku returns early and leaves both the flag and the id unchanged.
            // Any other id, or an empty one, resets the flag to false and the id to an empty
            // string.
            if (idId != "" && sku.contains(idId)) return
            val sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean(PRO_VERSION_ENABLED, false).apply()
            setProductId(context, "")
        }

        /**
         * Maps a product id to an index: the two subscriptions give 0 and 1 and the second sku
         * gives 2. Anything else, including the first sku, gives -1.
         */
        fun getActiveProductIdId(activeProductId: String): Int {
            return when (activeProductId) {
                skuSubs[0] -> 0
                skuSubs[1] -> 1
                sku[1] -> 2
                else -> -1
            }
        }

        fun getPaywallName(isProEnabled: Boolean, activeProductId: String): String {
            return "maintest"
        }
    }
}
