/*
 * Holds a primary-key column name, a SQL string and its positional parameter list, which the
 * builder fills in and callers then read back.
 */
package com.lc.ibps.api.form.sql.model;

import java.util.List;

/**
 * SQL实体信息
 */
public class SqlEntity {

	private String pk;
	private String sql;
	private List<Object> params;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List<Object> getParams() {
		return params;
	}

	public void setParams(List<Object> params) {
		this.params = params;
	}
}
