package app.util.descriptor;

/**
 * Utility class for converting a sequence of descriptor tokens into a string.
 * This class cannot be instantiated.
 */
public final class DescriptorBuilder {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int KIND_SIX = 6;
    public static final int KIND_SEVEN = 7;
    public static final int KIND_EIGHT = 8;

    private DescriptorBuilder() {
        // Utility class.
    }

    /**
     * Converts a sequence of descriptor tokens into a canonical string
     * representation.
     *
     * @param tokenCount number of tokens in the sequence to generate a string representation for
     * @param tokenKinds array of token kinds describing the tokens
     * @param tokenNames array of optional field names
     * @param tokenIndices array of optional array indices
     * @return a string representation of the tokens
     */
    public static String toDescriptor(
            int tokenCount, int[] tokenKinds, String[] tokenNames, int[] tokenIndices) {
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        for (int i = 0; i < tokenCount; i++) {
            switch (tokenKinds[i]) {
                case KIND_ONE:
                case KIND_TWO:
                    builder.append('[').append(tokenIndices[i]).append(']');
                    break;
                case KIND_THREE:
                case KIND_FOUR:
                case KIND_FIVE:
                    builder.append('.');
                    if (tokenNames[i] != null) {
                        builder.append(tokenNames[i]);
                    }
                    break;
            }
        }

        return builder.toString();
    }

}
