CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT);
CREATE TABLE backup (path TEXT, filename TEXT, saved INTEGER);
