/*
 * Two-method contract: a guard query and the action it guards.
 */
package com.lorvatec.booster.free

/**
 * A start-screen step: onAction runs the step; isLegal tells whether the screen may still act.
 */
interface IOnActionCallback {
    fun isLegal(): Boolean

    fun onAction()
}
