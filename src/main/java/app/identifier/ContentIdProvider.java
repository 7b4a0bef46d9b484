/*
 * Reads an identifier from the content provider at PROVIDER_URI and returns one column of the
 * first row, or null.
 */
package app.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class ContentIdProvider implements IdProvider {
    public static final String PROVIDER_URI = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        Uri uri = Uri.parse(PROVIDER_URI);
        // ContentResolver.query can return null, so the cursor is read and closed only when it is
        // present.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String oaid = null;
        if (null != cursor) {
            // The body breaks after a single read, so only the first row is used; an empty cursor
            // leaves oaid null.
            while (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                break;
            }
            cursor.close();
        }
        return oaid;
    }
}
