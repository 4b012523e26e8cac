package com.lc.ibps.api.form.sql.service;

import com.lc.ibps.api.form.sql.model.SqlEntity;

import java.util.Map;

public interface IJacksonSqlBuilder {

	/**
	 * 构建查询sql语句
	 *
	 * @param entity
	 *            表实体信息
	 * @param data
	 *            前端json参数包括以下参数：
	 *            <ul>
	 *            <li>sql：查询用sql语句</li>
	 *            <li>queryParams：查询参数数据，其中包括：符合、参数类型、参数名、比较符号（大于、小于等）</li>
	 *            <li>params：查询用参数信息（实际查询用的参数信息）</li>
	 *            </ul>
	 * @param fields
	 *            需要返回的字段
	 *
	 */
	public void build(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields);

	/**
	 * @see IJacksonSqlBuilder#buildOriginSql(SqlEntity, Map, Map, Map)
	 */
	public void buildOriginSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields);

	/**
	 * @see IJacksonSqlBuilder#buildOriginSqlForGetPk(SqlEntity, Map, Map, Map)
	 */
	public void buildOriginSqlForGetPk(SqlEntity entity, Map<String, Object> data,
			Map<String, Map<String, Object>> fields);

	/**
	 * 构建原始数据SQL语句信息。
	 * 
	 * @param entity    SQL实体信息
	 * @param data      SQL语句等数据信息
	 * @param fields    构建语句用到的的字段信息
	 * @param extraData 外部传入的扩展数据
	 */
	public void buildOriginSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields,
			Map<String, Object> extraData);

	/**
	 * 构建查询主键的SQL语句信息。
	 * 
	 * @param entity    SQL实体信息
	 * @param data      SQL语句等数据信息
	 * @param fields    构建语句用到的的字段信息
	 * @param extraData 外部传入的扩展数据
	 */
	public void buildOriginSqlForGetPk(SqlEntity entity, Map<String, Object> data,
			Map<String, Map<String, Object>> fields, Map<String, Object> extraData);

	/**
	 * 构建查询数据的SQL语句
	 *
	 * @param entity
	 *            表实体信息
	 * @param data
	 *            前端json参数包括以下参数：
	 *            <ul>
	 *            <li>sql：查询用sql语句</li>
	 *            <li>queryParams：查询参数数据，其中包括：符合、参数类型、参数名、比较符号（大于、小于等）</li>
	 *            <li>params：查询用参数信息（实际查询用的参数信息）</li>
	 *            </ul>
	 * @param fields
	 *            需要返回的字段
	 */
	public void buildDataSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields);

	/**
	 * 构建查询数量的SQL
	 *
	 * @param entity
	 *            表实体信息
	 * @param data
	 *            前端json参数包括以下参数：
	 *            <ul>
	 *            <li>sql：查询用sql语句</li>
	 *            <li>queryParams：查询参数数据，其中包括：符合、参数类型、参数名、比较符号（大于、小于等）</li>
	 *            <li>params：查询用参数信息（实际查询用的参数信息）</li>
	 *            </ul>
	 * @param fields
	 *            需要返回的字段
	 */
	public void buildCountSql(SqlEntity entity, Map<String, Object> data, Map<String, Map<String, Object>> fields);
}
