CREATE TABLE tbl_Reviews (id INTEGER);
