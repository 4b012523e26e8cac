/*
 * Tests the builder against one query, select * from t_user, with an age condition using operator
 * > and a name condition using relation or. JUnit creates a fresh instance per test method, so
 * each test starts with a new builder and entity.
 */
package com.lc.ibps.api.form.sql.service;

import static org.junit.Assert.assertEquals;

import com.lc.ibps.api.form.sql.model.SqlEntity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JacksonSqlBuilderTest {

	private final IJacksonSqlBuilder builder = new JacksonSqlBuilder();
	private final SqlEntity entity = new SqlEntity();

	private static final String FROM = " from (select * from t_user) t where age > ? or name = ?";

	@SuppressWarnings("unchecked")
	private static <V> Map<String, V> map(Object... pairs) {
		Map<String, V> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], (V) pairs[i + 1]);
		}
		return map;
	}

	private static Map<String, Object> data(Map<String, Object> params) {
		return map("sql", "select * from t_user", "params", params, "queryParams",
				Arrays.asList(map("name", "age", "operator", ">"), map("name", "name", "relation", "or")));
	}

	@Test
	public void buildAndCountJoinConditions() {
		Map<String, Object> data = data(map("age", 18, "name", "tom"));
		// The insertion order of these keys fixes the select list as "id, name".
		Map<String, Map<String, Object>> fields = map("id", null, "name", null);
		builder.build(entity, data, fields);
		assertEquals("select id, name" + FROM, entity.getSql());
		assertEquals(Arrays.asList(18, "tom"), entity.getParams());
		// The count query reuses the same from clause and replaces params with an equal list.
		builder.buildCountSql(entity, data, fields);
		assertEquals("select count(*)" + FROM, entity.getSql());
		assertEquals(Arrays.asList(18, "tom"), entity.getParams());
	}

	@Test
	public void originSqlTakesExtraData() {
		// extraData replaces tom with ann, and fields can be null because this select list ignores
		// it.
		builder.buildOriginSql(entity, data(map("age", 18, "name", "tom")), null, map("name", "ann"));
		assertEquals("select *" + FROM, entity.getSql());
		assertEquals(Arrays.asList(18, "ann"), entity.getParams());
	}

	@Test
	public void pkSqlLeavesOutEmptyAndMissingValues() {
		entity.setPk("id");
		// name is an empty string and age is absent, so no where clause is added and params is
		// empty.
		builder.buildOriginSqlForGetPk(entity, data(map("name", "")), null);
		assertEquals("select id from (select * from t_user) t", entity.getSql());
		assertEquals(Arrays.asList(), entity.getParams());
	}
}
