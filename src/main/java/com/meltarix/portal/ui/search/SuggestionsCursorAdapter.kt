package com.meltarix.portal.ui.search

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import de.web.mobile.android.mail.R

/**
 * Flags 0 means the adapter neither requeries nor observes the cursor. New suggestions appear only
 * when a new cursor is swapped in.
 */
class SuggestionsCursorAdapter(context: Context, cursor: Cursor) : CursorAdapter(context, cursor, 0) {

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        // attachToRoot is false because the list attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.row_suggestion_item, parent, false)
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Find fields to populate in inflated template
        val tvBody = view.findViewById<View>(R.id.text_suggestion) as TextView
        // Every row shows the same history icon. The cursor must have a "queryString" column, or
        // getColumnIndexOrThrow throws.
        val ivIcon = view.findViewById<View>(R.id.image_icon) as ImageView
        // Extract properties from cursor
        val body = cursor.getString(cursor.getColumnIndexOrThrow("queryString"))

        // Populate fields with extracted properties
        ivIcon.setImageResource(R.drawable.ic_history)
        tvBody.text = body
    }
}
