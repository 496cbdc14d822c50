// Stand-in for GeckoLib's GeoBone: a named bone of a baked model and its child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();

    public GeoBone(@Nullable GeoBone parent, String name) {
        this.name = name;
        if (parent != null) parent.children.add(this);
    }

    public String getName() { return name; }

    public List<GeoBone> getChildBones() { return children; }
}
