/*
 * Decides whether a phone number belongs to a contact by scanning every phone row of the
 * ContactsContract provider. The checked number and each stored number are first stripped of
 * dashes and trimmed. They match when either one contains the other. Any failure during the scan
 * is rethrown as SQLException.
 */
package com.pelreVio;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.ContactsContract;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class contactDataHelper {
	
	private static String TAG = "contactDataHelper";
	
	private static String version20 = "2.0";
	
	

	/*
	 * 1.5 需要的 要 返回的 字段
	 * name
	 * number
	 */
	String[] returnClolumns15 = new String[] {android.provider.Contacts.PeopleColumns.NAME,android.provider.Contacts.PhonesColumns.NUMBER};
	
    
	/**
	 * The public entry point delegates to the ContactsContract scan and passes its SQLException on
	 * to the caller.
	 */
	public boolean checkContactData(Context ctx ,String checkStr) throws SQLException {
		
		return checkContactDataBy20(ctx,checkStr);
	}

	
	
	
	/*
	 *  Check Contain 
	 */
	
	private boolean checkContactDataBy20(Context ctx,String checkStr) {

		boolean isContain = false ;
		
		Cursor c ;
		
		try{
			
			String s = formatPhoneNumber(checkStr);
			
			Toast.makeText(ctx, "the chk str: "+s, Toast.LENGTH_SHORT);
			
		    c = ctx.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);  
			
		    /*
		     * Phone.NUMBER = 'data1'
		     */
		    
			   if (c.moveToFirst())
			   
		       do {  
		    	   
		    	   String phoneNum = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		    	   phoneNum = formatPhoneNumber(phoneNum);
		    	   // Containment works in both directions. For example, "+8613800000000" matches a
		    	   // stored "138-0000-0000", because "13800000000" appears inside it.
		    	   if (s.indexOf(phoneNum) >= 0 || phoneNum.indexOf(s) >= 0) {
		    		   isContain = true ;
		    		   break ;
		    	   }
		       } while (c.moveToNext());
		       
           
		}catch (Exception e) {
			// Any exception, whether from a null input or from the query, reaches the caller as
			// SQLException.
			e.printStackTrace();
			throw new SQLException("This is a problem caused by query personContacts!");
		}

		c.close();

		return isContain;
	}
	
	
	/**
	 * Only "-" is removed, so "138-0000-0000" becomes "13800000000". Spaces inside the number
	 * stay, and only leading and trailing whitespace is trimmed.
	 */
	public String formatPhoneNumber(String phoneNum){
		Pattern p = Pattern.compile("-");
       
        Matcher m = p.matcher(phoneNum);
       
       return m.replaceAll("").trim();
		
	}
	

}
