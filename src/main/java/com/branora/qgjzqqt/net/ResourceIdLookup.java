/*
 * Looks up integer id constants by name through reflection on the R$id class of the
 * com.android.internal package, returning 0 when the class or field is absent.
 */
package com.branora.qgjzqqt.net;

import java.lang.reflect.Field;

public final class ResourceIdLookup {
	
	private String packageName = "com.android.internal";
	
	private static int lookupId(String packageName,String resourceName)
	{
		int returnValue=0;
		try{
		Class cls=Class.forName(packageName+".R$id");	
		Field field=cls.getDeclaredField(resourceName);
				
		// For a static field, getInt ignores the object passed to it.
		returnValue=field.getInt(resourceName);
		}
		catch(Exception e)
		{
			// unknown id: 0 is returned
		}
		return returnValue;
	}

	private static ResourceIdLookup instance = null;
	/**
	 * Created lazily on first call and then reused.
	 */
	public static ResourceIdLookup getInstance() {
		if (instance == null) {
			instance = new ResourceIdLookup();
		}
		return instance;
	}
	
	public final int getIdentifier(String idResourceName) {
		return lookupId(packageName, idResourceName);
	}
}
