package mileza.sweetescape.setup;

import java.util.ArrayList;
import java.util.List;

public class ClassLoaderUtil {
    /**
     * Names that fail to resolve are logged and skipped, so the result can be shorter than the
     * list, or empty.
     */
    public static Class<?>[] convertStringToClassArray(String classesStr) {
        String[] classNames = classesStr.split(","); // Split by commas
        List<Class<?>> classList = new ArrayList<>();

        for (String name : classNames) {
            String cleanedName = name.trim(); // Trim spaces

            // Remove ".class" if present, as Class.forName() expects fully qualified names
            if (cleanedName.endsWith(".class")) {
                // 6 is the length of ".class", e.g. "a.B.class" becomes "a.B".
                cleanedName = cleanedName.substring(0, cleanedName.length() - 6);
            }

            try {
                Class<?> clazz = Class.forName(cleanedName); // Resolve class
                classList.add(clazz);
            } catch (ClassNotFoundException e) {
                System.err.println("Could not find class: " + cleanedName);
                e.printStackTrace();
            }
        }

        return classList.toArray(new Class[0]); // Convert to Class[]
    }
}
