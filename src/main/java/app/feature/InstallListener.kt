package app.feature

class InstallListener(val updater: AppUpdater) : c.i.a.d.a.d.b<c.i.a.d.a.d.a> {
    override fun a(state: c.i.a.d.a.d.a) {
        // The cast throws for any other state type. Only the value 11 calls updateManager.a().
        if ((state as c.i.a.d.a.d.c_2).a == 11) {
            updater.updateManager.a()
        }
    }
}
