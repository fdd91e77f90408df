// Stand-in for Minecraft 1.12.2's IBlockState and its implementation: only what VeinBreaker uses.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
    Block func_177230_c();

    <T> T func_177229_b(IProperty<T> property);

    <T> IBlockState withProperty(IProperty<T> property, T value);

    final class Impl implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Object> values = new HashMap<>();

        public Impl(Block block) { this.block = block; }

        public Block func_177230_c() { return block; }

        /**
         * A property that was never set gives null here, unlike Minecraft, which throws
         * IllegalArgumentException.
         */
        @SuppressWarnings("unchecked")
        public <T> T func_177229_b(IProperty<T> property) { return (T) values.get(property); }

        /**
         * Any property is accepted here, while Minecraft throws for a property the block does not
         * have.
         */
        public <T> IBlockState withProperty(IProperty<T> property, T value) {
            Impl s = new Impl(block);
            s.values.putAll(values);
            s.values.put(property, value);
            return s;
        }

        public boolean equals(Object o) {
            return o instanceof Impl && ((Impl) o).block == block && ((Impl) o).values.equals(values);
        }

        public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    }
}
