// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: builds a SELECT on one
// model's table and loads its rows through SQLiteUtils.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;
import com.activeandroid.util.SQLiteUtils;

import java.util.List;

/**
 * Builds one SELECT on the model's table from the last where, order and limit set; executeSingle
 * leaves the limit at 1 afterwards.
 */
public final class From {
	private final Class<? extends Model> type;
	private String where;
	private String[] arguments;
	private String orderBy;
	private String limit;

	From(Class<? extends Model> type) {
		this.type = type;
	}

	public From where(String clause, Object... args) {
		where = clause;
		arguments = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			arguments[i] = String.valueOf(args[i]);
		}
		return this;
	}

	public From orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public From limit(int limit) {
		this.limit = String.valueOf(limit);
		return this;
	}

	public <T extends Model> List<T> execute() {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(type.getAnnotation(Table.class).name());
		if (where != null) {
			sql.append(" WHERE ").append(where);
		}
		if (orderBy != null) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		if (limit != null) {
			sql.append(" LIMIT ").append(limit);
		}
		return SQLiteUtils.rawQuery(type, sql.toString(), arguments);
	}

	public <T extends Model> T executeSingle() {
		limit = "1";
		List<T> list = execute();
		return list.isEmpty() ? null : list.get(0);
	}
}
