package game;

import MovingBall.MainCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The saved scores, each record a score and its name, in a record store that lasts across runs
 */
public class RMSGameScores implements RecordComparator {
	private static final String STORE_NAME = "GameScores";

	public RMSGameScores(MainCanvas mainCanvas) {
	}

	/**
	 * Saves the score under the player's name; the form passes the same name as nickName
	 */
	public void addScore(long score, String playerName, String nickName) throws RecordStoreException, IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeLong(score);
		out.writeUTF(playerName);
		byte record[] = bytes.toByteArray();
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			store.addRecord(record, 0, record.length);
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * Returns the saved scores, highest first, each as "name : score"
	 */
	public String[] getScores() throws RecordStoreException, IOException {
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			RecordEnumeration records = store.enumerateRecords(null, this, false);
			String scores[] = new String[records.numRecords()];
			for (int i = 0; i < scores.length; i++) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
				long score = in.readLong();
				scores[i] = in.readUTF() + " : " + score;
			}
			return scores;
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * Orders records by score, highest first
	 */
	public int compare(byte first[], byte second[]) {
		long difference = score(second) - score(first);
		return difference > 0 ? FOLLOWS : (difference < 0 ? PRECEDES : EQUIVALENT);
	}

	private long score(byte record[]) {
		try {
			return new DataInputStream(new ByteArrayInputStream(record)).readLong();
		} catch (IOException e) {
			return 0;
		}
	}
}
