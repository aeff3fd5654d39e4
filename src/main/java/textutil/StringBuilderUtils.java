package textutil;

public class StringBuilderUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
