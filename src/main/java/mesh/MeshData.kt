/*
 * Holds a 2D mesh's positions, texture coordinates and triangle faces, and turns them into flat
 * float and short buffers. Each setter combines a base array with a Transform through
 * ArrayUtil.concat, stores the result as a working list and clears the matching cached buffer. The
 * buffer getters build their buffers lazily on first use and keep them until the next setter call.
 * The byte-size getters read buffer capacities, so calling them also builds the buffers. Nothing
 * in this class clears the index buffer once it is built.
 */
package mesh

import java.nio.FloatBuffer
import java.nio.ShortBuffer
import app.core.graphics.geometry.ArrayUtil
import app.core.graphics.geometry.Transform
import app.core.graphics.geometry.Vec2
import app.core.graphics.geometry.Vec3

class MeshData(private val positions: Array<Vec2>, private val texCoords: Array<Vec2>, val faces: Array<Vec3>) {
    /**
     * Builds the mesh from the three arrays the listener supplies, taken in the order positions,
     * texture coordinates, faces.
     */
    constructor(listener: MenuActionListener) : this(
        listener.getPositions(),
        listener.getTexCoords(),
        listener.getFaces()
    )

    // Positions and texture coordinates with the current transforms applied
    private var positionList: Array<Vec2> = positions
    /**
     * Holds the raw texture coordinates until setPositionHolder replaces them.
     */
    private var texCoordList: Array<Vec2> = texCoords
    private var positionHolder: Transform? = null
    private var indexHolder: Transform? = null
    /**
     * A null cached buffer means it has not been built yet or was cleared by a setter.
     */
    private var positionBuffer: FloatBuffer? = null
    private var indexBuffer: ShortBuffer? = null
    private var texCoordBuffer: FloatBuffer? = null

    fun getPositionHolder(): Transform {
        // A null holder, including one passed to a setter, falls back to Transform.DEFAULT here.
        if (positionHolder == null) positionHolder = Transform.DEFAULT
        return positionHolder!!
    }

    fun setPositionHolder(holder: Transform?) {
        positionHolder = holder
        // Rebuilds the list from the base texCoords rather than the previous list, so earlier
        // holders are not carried over. Clearing the cached buffer makes getTexCoordBuffer rebuild
        // it.
        texCoordList = ArrayUtil.concat(texCoords, getPositionHolder()).toTypedArray()
        texCoordBuffer = null
    }

    fun getIndexHolder(): Transform {
        if (indexHolder == null) indexHolder = Transform.DEFAULT
        return indexHolder!!
    }

    fun setIndexHolder(holder: Transform?) {
        indexHolder = holder
        // Follows the same pattern, starting from the base positions array.
        positionList = ArrayUtil.concat(positions, getIndexHolder()).toTypedArray()
        positionBuffer = null
    }

    fun getIndexByteSize(): Int {
        // Counts two bytes per short, so 30 indices give 60 bytes.
        return getIndexBuffer().capacity() shl 1
    }

    fun getPositionByteSize(): Int {
        // Counts four bytes per float, so 4 vertices give 12 floats and 48 bytes.
        return getPositionBuffer().capacity() shl 2
    }

    fun getTexCoordByteSize(): Int {
        return getTexCoordBuffer().capacity() shl 2
    }

    fun getPositionBuffer(): FloatBuffer {
        if (positionBuffer == null) positionBuffer = createPositionBuffer()
        return positionBuffer!!
    }

    fun getIndexBuffer(): ShortBuffer {
        if (indexBuffer == null) indexBuffer = createIndexBuffer()
        return indexBuffer!!
    }

    fun getTexCoordBuffer(): FloatBuffer {
        if (texCoordBuffer == null) texCoordBuffer = createTexCoordBuffer()
        return texCoordBuffer!!
    }

    fun createPositionBuffer(): FloatBuffer? {
        val temp = FloatArray(positionList.size * 3)
        for (i in positionList.indices) {
            val vec = positionList[i]
            // The offset is i*3, so the vertex at i = 2 starts at slot 6, and its third value is
            // always 1.
            val offset = (i shl 1) + i
            temp[offset] = vec.x
            temp[offset + 1] = vec.y
            temp[offset + 2] = 1f
        }
        return BufferUtil.toFloatBuffer(temp)
    }

    fun createIndexBuffer(): ShortBuffer? {
        val temp = ShortArray(faces.size * 3)
        for (i in faces.indices) {
            val vec = faces[i]
            // Face i fills slots 3i to 3i+2 with its three components.
            val offset = (i shl 1) + i
            temp[offset] = vec.x
            temp[offset + 1] = vec.y
            temp[offset + 2] = vec.z
        }
        return BufferUtil.toShortBuffer(temp)
    }

    fun createTexCoordBuffer(): FloatBuffer? {
        val temp = FloatArray(texCoordList.size shl 1)
        for (i in texCoordList.indices) {
            val vec = texCoordList[i]
            // Each coordinate takes two floats, so i = 3 writes slots 6 and 7.
            val offset = i shl 1
            // Even positions get x value, odd get y
            temp[offset] = vec.x
            temp[offset + 1] = vec.y
        }
        return BufferUtil.toFloatBuffer(temp)
    }

    override fun toString(): String {
        // Writes positions, then texture coordinates, then faces, one per line, with no separator
        // between the groups.
        var strOne = ""
        for (vec in positionList) {
            strOne += "$vec\n"
        }

        var strTwo = ""
        for (vec in texCoordList) {
            strTwo += "$vec\n"
        }

        var strThree = ""
        for (vec in faces) {
            strThree += "$vec\n"
        }
        return strOne + strTwo + strThree
    }
}
