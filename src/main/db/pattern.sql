-- Lesson content. The build turns this file into assets/pattern.db (plain SQLite).

-- The home list, shown in row order: row 0 is the introduction, then one row per unit.
-- FileIcon: drawable name of the unit's flag, or NULL for none.
CREATE TABLE tbl_Menu (RefNo INTEGER, Title_1 TEXT, FileIcon TEXT);
INSERT INTO tbl_Menu VALUES (0, 'Introduction', NULL);
INSERT INTO tbl_Menu VALUES (1, 'Unit 1: Meeting people', 'ic_free_unit');
INSERT INTO tbl_Menu VALUES (2, 'Unit 2: Every day', NULL);

-- The lessons of each unit (RefNo = tbl_Menu.RefNo, GroupNo = lesson number).
-- FileIcon: '0' shows the lesson number, else a drawable shown instead.
-- FileIcon2: '0' for no flag, else the flag's drawable.
-- A Description EngTabActivity lists (e.g. 'Real Situation Dialogue') makes a dialogue lesson.
CREATE TABLE tbl_Menu2 (RefNo INTEGER, GroupNo INTEGER, Description TEXT, FileIcon TEXT, FileIcon2 TEXT);
INSERT INTO tbl_Menu2 VALUES (1, 1, 'Nice to meet you', '0', 'ic_new_lesson');
INSERT INTO tbl_Menu2 VALUES (1, 2, 'How are you?', '0', '0');
INSERT INTO tbl_Menu2 VALUES (1, 3, 'Real Situation Dialogue', 'ic_dialogue', '0');
INSERT INTO tbl_Menu2 VALUES (2, 1, 'What time do you get up?', '0', '0');
INSERT INTO tbl_Menu2 VALUES (2, 2, 'Real Situation Dialogue 1', 'ic_dialogue', '0');

-- One row per line: an English sentence, then its translation (Spanish here).
-- UnitNo = unit, SubUni = lesson (tbl_Menu2.GroupNo), SubUnit = block within the lesson.
-- MMGroup is NULL on English lines and holds the English line's SerialNo on its translation.
-- An ordinary lesson's block holds two pairs (played as unit_U_G_<SubUnit>a / b); a dialogue's
-- blocks hold pairs whose English lines are played as unit_U_G_1, _2 ... through the lesson.
-- The index makes each block read in SerialNo order.
CREATE TABLE tbl_Main (SerialNo INTEGER PRIMARY KEY, UnitNo INTEGER, SubUni INTEGER, SubUnit INTEGER, Speaking TEXT, MMGroup INTEGER);
CREATE INDEX tbl_Main_lesson ON tbl_Main (UnitNo, SubUni, SubUnit);
INSERT INTO tbl_Main VALUES (1, 1, 1, 1, 'Hello, my name is Anna.', NULL);
INSERT INTO tbl_Main VALUES (2, 1, 1, 1, 'Hola, me llamo Anna.', 1);
INSERT INTO tbl_Main VALUES (3, 1, 1, 1, 'Nice to meet you, Anna.', NULL);
INSERT INTO tbl_Main VALUES (4, 1, 1, 1, 'Mucho gusto, Anna.', 3);
INSERT INTO tbl_Main VALUES (5, 1, 1, 2, 'Where are you from?', NULL);
INSERT INTO tbl_Main VALUES (6, 1, 1, 2, '¿De dónde eres?', 5);
INSERT INTO tbl_Main VALUES (7, 1, 1, 2, 'I am from Mexico.', NULL);
INSERT INTO tbl_Main VALUES (8, 1, 1, 2, 'Soy de México.', 7);
INSERT INTO tbl_Main VALUES (9, 1, 2, 1, 'How are you today?', NULL);
INSERT INTO tbl_Main VALUES (10, 1, 2, 1, '¿Cómo estás hoy?', 9);
INSERT INTO tbl_Main VALUES (11, 1, 2, 1, 'I''m fine, thank you.', NULL);
INSERT INTO tbl_Main VALUES (12, 1, 2, 1, 'Estoy bien, gracias.', 11);
INSERT INTO tbl_Main VALUES (13, 1, 2, 2, 'How was your weekend?', NULL);
INSERT INTO tbl_Main VALUES (14, 1, 2, 2, '¿Qué tal tu fin de semana?', 13);
INSERT INTO tbl_Main VALUES (15, 1, 2, 2, 'It was great.', NULL);
INSERT INTO tbl_Main VALUES (16, 1, 2, 2, 'Estuvo genial.', 15);
INSERT INTO tbl_Main VALUES (17, 1, 3, 1, 'Good morning. What would you like?', NULL);
INSERT INTO tbl_Main VALUES (18, 1, 3, 1, 'Buenos días. ¿Qué desea?', 17);
INSERT INTO tbl_Main VALUES (19, 1, 3, 1, 'A coffee with milk, please.', NULL);
INSERT INTO tbl_Main VALUES (20, 1, 3, 1, 'Un café con leche, por favor.', 19);
INSERT INTO tbl_Main VALUES (21, 1, 3, 2, 'Anything else?', NULL);
INSERT INTO tbl_Main VALUES (22, 1, 3, 2, '¿Algo más?', 21);
INSERT INTO tbl_Main VALUES (23, 1, 3, 2, 'No, thanks. How much is it?', NULL);
INSERT INTO tbl_Main VALUES (24, 1, 3, 2, 'No, gracias. ¿Cuánto es?', 23);
INSERT INTO tbl_Main VALUES (25, 2, 1, 1, 'What time do you get up?', NULL);
INSERT INTO tbl_Main VALUES (26, 2, 1, 1, '¿A qué hora te levantas?', 25);
INSERT INTO tbl_Main VALUES (27, 2, 1, 1, 'I get up at seven.', NULL);
INSERT INTO tbl_Main VALUES (28, 2, 1, 1, 'Me levanto a las siete.', 27);
INSERT INTO tbl_Main VALUES (29, 2, 1, 2, 'When do you have breakfast?', NULL);
INSERT INTO tbl_Main VALUES (30, 2, 1, 2, '¿Cuándo desayunas?', 29);
INSERT INTO tbl_Main VALUES (31, 2, 1, 2, 'I have breakfast at eight.', NULL);
INSERT INTO tbl_Main VALUES (32, 2, 1, 2, 'Desayuno a las ocho.', 31);
INSERT INTO tbl_Main VALUES (33, 2, 2, 1, 'Excuse me, does this bus go downtown?', NULL);
INSERT INTO tbl_Main VALUES (34, 2, 2, 1, 'Disculpe, ¿este autobús va al centro?', 33);
INSERT INTO tbl_Main VALUES (35, 2, 2, 1, 'Yes, it does.', NULL);
INSERT INTO tbl_Main VALUES (36, 2, 2, 1, 'Sí, va al centro.', 35);
INSERT INTO tbl_Main VALUES (37, 2, 2, 2, 'How long does it take?', NULL);
INSERT INTO tbl_Main VALUES (38, 2, 2, 2, '¿Cuánto tarda?', 37);
INSERT INTO tbl_Main VALUES (39, 2, 2, 2, 'About twenty minutes.', NULL);
INSERT INTO tbl_Main VALUES (40, 2, 2, 2, 'Unos veinte minutos.', 39);
