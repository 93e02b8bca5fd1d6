/*
 * Keeps inserted phone numbers in a list and answers every query with all of them, ignoring URI,
 * projection, selection and sort order, unlike the real contacts provider, which filters.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身：代替手机的联系人 provider（ContactsContract.AUTHORITY），Robolectric 没有它。
 * 
 * 只保存测试插入的电话号码（Phone.NUMBER），并在查询 Phone.CONTENT_URI 时逐行返回。
 * 测试用 Robolectric.setupContentProvider(contactsProvider.class, ContactsContract.AUTHORITY) 注册。
 */
public class contactsProvider extends ContentProvider {

	private final List<String> numbers = new ArrayList<String>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		numbers.add(values.getAsString(Phone.NUMBER));
		return ContentUris.withAppendedId(uri, numbers.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { Phone.NUMBER });
		for (String number : numbers) {
			cursor.addRow(new Object[] { number });
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
