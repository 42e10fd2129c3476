/*
 * Function value that returns an app's name, usable as a sort key.
 */
package com.lorvatec.booster.free.ui.result

import app.clean.accessibility.AppInfo

internal val AppNameSelector = fun(app: AppInfo) = app.appName
