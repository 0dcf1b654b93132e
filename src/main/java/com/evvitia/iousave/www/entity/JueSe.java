/*
 * Two constants with lowercase names, so valueOf needs the exact text "borrow" or "lend".
 */
package com.evvitia.iousave.www.entity;

/**
 * 角色
 */
public enum  JueSe {
    /**
     * Declaration order fixes the ordinals: borrow is 0 and lend is 1, and reordering changes
     * them.
     */
    borrow,
    lend
}
