/*
 * Holds one USERENTITY row: the two card numbers identify it, id is its _ID, and the menu lists
 * are the stored text. UserDatabase rewrites these public fields in place.
 */
package com.branora.app.tools;

public final class UserEntity {

	public  String mainCardNum;

	public  String childCardNum;

	public int id;

	
	public String openMenuList;

	
	public String closeMenuList;

	public UserEntity() {
	}
	
	public UserEntity(String mainCardNum, String childCardNum) {
		
		this.mainCardNum = mainCardNum;
		
		this.childCardNum = childCardNum;
	}
}
