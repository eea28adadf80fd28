/*
 * Models a tree of nodes: UserBean is the root, and each Childs node has the same fields,
 * including its own list of Childs, so the tree can be any depth. Every field is private and
 * reached only through a getter and setter pair. Ints default to 0, the boolean to false and
 * objects to null until set. SqlMap is an empty class carried by each node.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class UserBean extends BaseBean {

	private boolean checked;
	private int id;
	private String menuName;
	private int menuSort;
	private int parentId;
	private int status;
	private String dbkey;
	/**
	 * Null until setChilds is called, so a leaf may hold either null or an empty list and code
	 * walking the tree should handle both.
	 */
	private List<Childs> childs;

	private SqlMap sqlMap;

	public void setChecked(boolean checked){
		this.checked = checked;
	}

	public boolean getChecked(){
		return checked;
	}

	public void setChilds(List<Childs> childs){
		this.childs = childs;
	}

	public List<Childs> getChilds(){
		return childs;
	}

	public void setDbkey(String dbkey){
		this.dbkey = dbkey;
	}

	public String getDbkey(){
		return dbkey;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setMenuName(String menuName){
		this.menuName = menuName;
	}

	public String getMenuName(){
		return menuName;
	}

	public void setMenuSort(int menuSort){
		this.menuSort = menuSort;
	}

	public int getMenuSort(){
		return menuSort;
	}

	public void setParentId(int parentId){
		this.parentId = parentId;
	}

	public int getParentId(){
		return parentId;
	}

	public void setSqlMap(SqlMap sqlMap){
		this.sqlMap = sqlMap;
	}

	public SqlMap getSqlMap(){
		return sqlMap;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Non-static inner class, so every Childs node, at any depth, is bound to an enclosing
	 * UserBean instance rather than to its parent node, and must be created through one.
	 */
	public class Childs extends BaseBean {

		private boolean checked;
		private int id;
		private String menuName;
		private int menuSort;
		private int parentId;
		private int status;
		private String dbkey;
		private List<Childs> childs;

		private SqlMap sqlMap;

		public void setChecked(boolean checked){
			this.checked = checked;
		}

		public boolean getChecked(){
			return checked;
		}

		public void setChilds(List<Childs> childs){
			this.childs = childs;
		}

		public List<Childs> getChilds(){
			return childs;
		}

		public void setDbkey(String dbkey){
			this.dbkey = dbkey;
		}

		public String getDbkey(){
			return dbkey;
		}

		public void setId(int id){
			this.id = id;
		}

		public int getId(){
			return id;
		}

		public void setMenuName(String menuName){
			this.menuName = menuName;
		}

		public String getMenuName(){
			return menuName;
		}

		public void setMenuSort(int menuSort){
			this.menuSort = menuSort;
		}

		public int getMenuSort(){
			return menuSort;
		}

		public void setParentId(int parentId){
			this.parentId = parentId;
		}

		public int getParentId(){
			return parentId;
		}

		public void setSqlMap(SqlMap sqlMap){
			this.sqlMap = sqlMap;
		}

		public SqlMap getSqlMap(){
			return sqlMap;
		}

		public void setStatus(int status){
			this.status = status;
		}

		public int getStatus(){
			return status;
		}
	}

	/**
	 * Has no fields or methods of its own, so it carries nothing beyond what BaseBean provides.
	 */
	public class SqlMap extends BaseBean{
	}
}
