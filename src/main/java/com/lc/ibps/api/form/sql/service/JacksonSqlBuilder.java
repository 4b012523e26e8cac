/*
 * Builds select statements over the SQL text held in data, wrapping it as derived table t and
 * adding where conditions. Each public method chooses the select list (all columns, the pk column,
 * the keys of fields, or count(*)) and appends buildFrom's result. The entity is changed in place:
 * both sql and params are overwritten on each call, and the pk variant reads pk, so pk must be set
 * first.
 */
package com.lc.ibps.api.form.sql.service;

import com.lc.ibps.api.form.sql.model.SqlEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据前端json参数构建SQL语句
 */
public class JacksonSqlBuilder implements IJacksonSqlBuilder {

	@Override
	public void build(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields) {
		buildDataSql(entity, data, fields);
	}

	@Override
	public void buildOriginSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields) {
		buildOriginSql(entity, data, fields, null);
	}

	@Override
	public void buildOriginSqlForGetPk(SqlEntity entity, Map<String, Object> data,
			Map<String, Map<String, Object>> fields) {
		buildOriginSqlForGetPk(entity, data, fields, null);
	}

	@Override
	public void buildOriginSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields,
			Map<String, Object> extraData) {
		entity.setSql("select *" + buildFrom(entity, data, extraData));
	}

	@Override
	public void buildOriginSqlForGetPk(SqlEntity entity, Map<String, Object> data,
			Map<String, Map<String, Object>> fields, Map<String, Object> extraData) {
		entity.setSql("select " + entity.getPk() + buildFrom(entity, data, extraData));
	}

	@Override
	public void buildDataSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields) {
		// Column order follows the iteration order of the keys of fields.
		entity.setSql("select " + String.join(", ", fields.keySet()) + buildFrom(entity, data, null));
	}

	@Override
	public void buildCountSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields) {
		entity.setSql("select count(*)" + buildFrom(entity, data, null));
	}

	/**
	 * 构建“ from (sql) t”及查询条件，并设置参数
	 */
	@SuppressWarnings("unchecked")
	private String buildFrom(SqlEntity entity, Map<String, Object> data, Map<String, Object> extraData) {
		// The copy lets extraData override values by name without touching the caller's map; data
		// must hold a params map, since new HashMap of null throws.
		Map<String, Object> params = new HashMap<>((Map<String, Object>) data.get("params"));
		if (extraData != null) {
			params.putAll(extraData);
		}
		StringBuilder sql = new StringBuilder(" from (").append(data.get("sql")).append(") t");
		List<Object> values = new ArrayList<>();
		for (Map<String, Object> queryParam : (List<Map<String, Object>>) data.get("queryParams")) {
			Object value = params.get(queryParam.get("name"));
			// A condition whose value is missing or is an empty string is skipped, so it adds
			// neither SQL text nor a parameter.
			if (value == null || "".equals(value)) {
				continue;
			}
			// The first kept condition opens with where and later ones use their relation,
			// defaulting to and; e.g. age 18 with operator > and name tom with relation or gives "
			// where age > ? or name = ?".
			sql.append(values.isEmpty() ? " where " : " " + queryParam.getOrDefault("relation", "and") + " ")
					.append(queryParam.get("name")).append(' ').append(queryParam.getOrDefault("operator", "="))
					.append(" ?");
			values.add(value);
		}
		// The value list lines up one-to-one with the placeholders in the order they were
		// appended.
		entity.setParams(values);
		return sql.toString();
	}
}
