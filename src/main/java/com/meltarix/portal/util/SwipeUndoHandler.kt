package com.meltarix.portal.util

/**
 * Collects swiped items for one undo prompt. Items swiped while the prompt is shown join it;
 * otherwise a new prompt starts with the item alone.
 */
class SwipeUndoHandler<T>(private val callback: SwipeUndoHandlerCallback<T>) {

    private val undoables = mutableListOf<T>()

    fun addUndoable(undoable: T) {
        if (!callback.isUndoUiCurrentlyShown()) {
            undoables.clear()
        }
        undoables.add(undoable)
        callback.showUndoUi(undoables.toList())
    }

    /**
     * Forgets the collected items; the next swipe starts a new prompt.
     */
    fun discardUndos() {
        undoables.clear()
    }

    interface SwipeUndoHandlerCallback<T> {
        fun isUndoUiCurrentlyShown(): Boolean
        fun showUndoUi(undoables: List<T>)
    }
}
