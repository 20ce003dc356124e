package com.meltarix.portal.helpandfeedback.ui

/**
 * Contains the information for each row in the Help and Feedback Recycler view.
 * @param text the row title
 * @param isTitle indicates if the row is a title or a list item
 * @param action the action to be executed when the row is clicked
 * @param icon the resource that represents the icon associated to the row. It is 0
 * if the row does not have any associated icon.
 */
class FeedbackRowInfo(val text: String,
                      val isTitle: Boolean = false,
                      val action: String? = null,
                      val icon: Int = 0)
