// Stand-in for UpdateAppUtils (update, model, listener packages), which no registry serves: only
// the members the app calls, written from its calls.
package model

/** The look of the update dialog. */
class UiConfig {
    /** The stand-in has one plain dialog for every type. */
    fun setUiType(uiType: String) {}
}
