// Stand-in for the keyboard apps a theme is applied to: registered under the default keyboard's
// package (MainFragment.applyDefaultTmeKeyboard inserts "PackageName" at content://<package>) and
// under com.jb.emoji.gokeyboard.theme (ApiGoForTheme inserts "ThemePackage"); records each insert.
package standin.keyboard;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyboardProvider extends ContentProvider {

    // Inserted values per authority, in insert order.
    private static final Map<String, List<ContentValues>> inserts = new HashMap<>();

    public static synchronized List<ContentValues> inserted(String authority) {
        List<ContentValues> list = inserts.get(authority);
        return list == null ? new ArrayList<ContentValues>() : new ArrayList<>(list);
    }

    private static synchronized int record(String authority, ContentValues cv) {
        List<ContentValues> list = inserts.get(authority);
        if (list == null) {
            list = new ArrayList<>();
            inserts.put(authority, list);
        }
        list.add(new ContentValues(cv));
        return list.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv) {
        // Each insert is copied and recorded under the URI's authority, and the id on the returned
        // URI is that authority's running insert count, so the third insert gives id 3. Query and
        // getType below give null, and update and delete report 0 rows whatever they are passed.
        return ContentUris.withAppendedId(uri, record(uri.getAuthority(), cv));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues cv, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
