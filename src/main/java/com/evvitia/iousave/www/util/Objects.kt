/*
 * Compares two possibly null values: both null counts as equal, one null as unequal, otherwise the
 * first value's equals decides.
 */
package com.evvitia.iousave.www.util

class Objects {
    companion object {
        
        @JvmStatic fun equals(obj1: Any?, obj2: Any?): Boolean {
            if (obj1 == null) {
                return obj2 == null
            } else if (obj2 == null) {
                return false
            } else {
                return obj1.equals(obj2)
            }
        }
    }
}
