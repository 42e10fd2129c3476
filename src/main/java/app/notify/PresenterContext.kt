/*
 * Captures AppContext's mContext once at construction and exposes it read-only.
 */
package app.notify

import app.lifecycle.AppContext

class PresenterContext {
    private val _context = AppContext.getInstance().mContext
  val context
    get() = _context
}
