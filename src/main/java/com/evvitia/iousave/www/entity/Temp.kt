/*
 * Prints text from its constructors; main calls Temp(4), which writes "eed" with no newline.
 */
package com.evvitia.iousave.www.entity

class Temp {
    constructor(v: Int) {
        System.out.print("e")
        System.out.print("ed")
    }

    constructor(v: Int, y: Int) {
        System.out.print("e")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            Temp(4)
        }
    }
}
