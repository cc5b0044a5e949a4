-- The user's saved sentences. The build turns this file into assets/user.db (plain SQLite), shipped empty.
-- RefNo = tbl_Main.SerialNo, SpeakingMyan = translation, AudioFile = clip name without ".mp3",
-- Favorite = '1' for a starred row.
CREATE TABLE tbl_Reviews (RefNo TEXT, Speaking TEXT, SpeakingMyan TEXT, AudioFile TEXT, Favorite TEXT DEFAULT '0');
