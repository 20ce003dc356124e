/*
 * Drives SwipeUndoHandler with a callback that records the last list it was asked to show. The
 * prompt counts as shown while that list is non-empty. JUnit creates a new instance for each test,
 * so the handler and the list start fresh.
 */
package com.meltarix.portal.util

import org.junit.Assert.assertEquals
import org.junit.Test

class SwipeUndoHandlerTest {

    private var shown: List<Int>? = null

    private val handler = SwipeUndoHandler(object : SwipeUndoHandler.SwipeUndoHandlerCallback<Int> {
        override fun isUndoUiCurrentlyShown() = !shown.isNullOrEmpty()

        override fun showUndoUi(undoables: List<Int>) {
            shown = undoables
        }
    })

    @Test
    fun swipesWhileThePromptIsShownJoinIt() {
        handler.addUndoable(1)
        handler.addUndoable(2)

        // The second add comes while the prompt is shown, so the prompt lists both.
        assertEquals(listOf(1, 2), shown)
    }

    @Test
    fun aSwipeAfterThePromptClosedStartsANewOne() {
        handler.addUndoable(1)
        // An empty list stands for a closed prompt.
        shown = emptyList()

        handler.addUndoable(2)

        assertEquals(listOf(2), shown)
    }

    @Test
    fun discardedItemsAreNotShownAgain() {
        handler.addUndoable(1)
        // After a discard, 1 is no longer among the undoables.
        handler.discardUndos()

        handler.addUndoable(2)

        assertEquals(listOf(2), shown)
    }
}
