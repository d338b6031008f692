/*
 * Tests the level list: ItemRepository.parseRecords turns a Base64 table into DayRecord levels,
 * and loadItems, complete and readStoredIndex turn stored progress into a COMPLETED, CURRENT or
 * LOCKED state for each level in the static ItemRepository.displayItems. Each test starts from
 * ChallengeTests.freshInstall followed by loadItems. The progress test calls
 * ChallengeTests.restart and loadItems again to show that the states are rebuilt from what was
 * stored.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class ItemRepositoryTest {

    @Before
    public void setUp() {
        ChallengeTests.freshInstall();
        // Runs after the reset so displayItems, the shared static list that the helpers read, is
        // rebuilt from the reset state.
        ItemRepository.INSTANCE.loadItems();
    }

    private static List<AdRequestParams> levels() {
        return ItemRepository.displayItems;
    }

    /**
     * Compares the first first.length levels in order; the message carries the 1-based level
     * number so that a failure names the level.
     */
    private static void assertStates(AdRequestParams.State... first) {
        for (int i = 0; i < first.length; i++) {
            assertEquals("level " + (i + 1), first[i], levels().get(i).getState());
        }
    }

    /** Parses {@code table} (lines of the level table, d12 and d13 as separators) in place of the shipped one. */
    private static List<DayRecord> parse(String table) throws ReflectiveOperationException {
        // Swaps the static encodedData field for the Base64 of table's UTF-8 bytes and calls the
        // real parser. The field is written through Unsafe at its static base and offset, and the
        // shipped value is put back in finally. A parse that throws, as in the refusal case below,
        // therefore still leaves later tests reading the shipped table.
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Unsafe unsafe = (Unsafe) unsafeField.get(null);
        Field data = ItemRepository.class.getDeclaredField("encodedData");
        Object base = unsafe.staticFieldBase(data);
        long offset = unsafe.staticFieldOffset(data);
        Object shipped = unsafe.getObject(base, offset);
        unsafe.putObject(base, offset, Base64.getEncoder().encodeToString(table.getBytes(StandardCharsets.UTF_8)));
        try {
            return ItemRepository.INSTANCE.parseRecords(RuntimeEnvironment.getApplication());
        } finally {
            unsafe.putObject(base, offset, shipped);
        }
    }

    /**
     * The shipped table yields levels numbered 1 to 20 in order, each with at least one target.
     * Level 1 allows 40 moves and asks for one 16 tile, and level 19 has three targets.
     */
    @Test
    public void theTableGivesTwentyLevelsInOrderWithTheirMovesAndTargets() {
        List<DayRecord> records = ItemRepository.INSTANCE.parseRecords(RuntimeEnvironment.getApplication());
        assertEquals(20, records.size());
        for (int i = 0; i < records.size(); i++) {
            assertEquals(i + 1, records.get(i).getDay());
            assertTrue(records.get(i).getScoreItems().size() >= 1);
        }
        DayRecord first = records.get(0);
        assertEquals(40, first.getSteps());
        assertEquals(16, first.getScoreItems().get(0).getValue());
        assertEquals(1, first.getScoreItems().get(0).getCount());
        assertEquals(3, records.get(18).getScoreItems().size());
    }

    @Test
    public void theParserSortsTargetsByValueAndRefusesMoreThanThree() throws ReflectiveOperationException {
        // Split at the separators, this row is day 7, 55 moves, then value and count pairs 64×1,
        // 16×3 and 32×2. The parser orders the targets 16, 32, 64, so the first target carries
        // count 3.
        DayRecord level = parse("7d1355d1264d131d1216d133d1232d132").get(0);
        assertEquals(7, level.getDay());
        assertEquals(55, level.getSteps());
        int[] values = new int[3];
        for (int i = 0; i < 3; i++) {
            values[i] = level.getScoreItems().get(i).getValue();
        }
        assertEquals("[16, 32, 64]", Arrays.toString(values));
        assertEquals(3, level.getScoreItems().get(0).getCount());

        // This row is day 1 with 40 moves and four pairs (2, 4, 8 and 16, one each), one more than
        // the limit of three, so parsing throws.
        assertThrows(IllegalStateException.class,
                () -> parse("1d1340d122d131d124d131d128d131d1216d131"));
    }

    @Test
    public void progressOnlyMovesForwardIsReadBackAfterARestartAndEndsAtTheLastLevel() {
        // Completing levels 1 and 2 makes level 3 the current one and leaves level 4 locked.
        ItemRepository.INSTANCE.complete(1);
        ItemRepository.INSTANCE.complete(2);
        assertStates(AdRequestParams.State.COMPLETED, AdRequestParams.State.COMPLETED,
                AdRequestParams.State.CURRENT, AdRequestParams.State.LOCKED);

        // Completing a level that is already completed does not move progress back: the stored
        // index stays 2 and the states are unchanged.
        ItemRepository.INSTANCE.complete(1);
        assertEquals(2, ItemRepository.INSTANCE.readStoredIndex());
        assertStates(AdRequestParams.State.COMPLETED, AdRequestParams.State.COMPLETED,
                AdRequestParams.State.CURRENT, AdRequestParams.State.LOCKED);

        // After a restart, the same states are rebuilt from the stored progress alone.
        ChallengeTests.restart();
        ItemRepository.INSTANCE.loadItems();
        assertStates(AdRequestParams.State.COMPLETED, AdRequestParams.State.COMPLETED,
                AdRequestParams.State.CURRENT, AdRequestParams.State.LOCKED);

        // Completing level 19 makes level 20, at index 19, current after a restart. Completing it
        // too marks every level completed, and the last level has no next level.
        ItemRepository.INSTANCE.complete(19);
        ChallengeTests.restart();
        ItemRepository.INSTANCE.loadItems();
        assertEquals(AdRequestParams.State.CURRENT, levels().get(19).getState());
        ItemRepository.INSTANCE.complete(20);
        for (AdRequestParams level : levels()) {
            assertEquals(AdRequestParams.State.COMPLETED, level.getState());
        }
        assertNull(levels().get(19).getNext());
    }
}
