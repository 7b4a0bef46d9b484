/*
 * Reads one string value from a content provider. queryColumn chooses a URI by type, appending the
 * given value for the package and item types, runs a query with no projection or selection, and
 * returns the value column of the first row, or null.
 */
package ad.banner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import textcodec.StringDecoder;

public class ProviderReader {
    public static final String URI_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AUTHORITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String COLUMN_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String PATH_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ITEM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * A type value outside these four matches no case in queryColumn and leaves uri null.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PACKAGE = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_URI_ROOT= 4;
    
    /**
     * Used only to get the content resolver.
     */
    public Context context;
    
    public ProviderReader(Context context) {
        this.context = context;
    }
    
    /**
     * Returns null when the query yields a null cursor or no rows.
     */
    public String queryColumn(int type, String value) {
        String column = null;
        Uri uri = null;
        switch (type) {
            case TYPE_NONE:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case TYPE_PACKAGE:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                break;
            case TYPE_URI_ROOT:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case TYPE_ITEM:
                uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                break;
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            // The break stops after the first row, so later rows are never read.
            while (cursor.moveToNext()) {
                column = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
                break;
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return column;
    }
}
