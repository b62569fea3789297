/*
 * Holds one face as vertex, texture-coordinate and normal index arrays together with its material
 * name, and supplies a comparator that groups faces by material.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.three_d_viewer;

import java.util.Comparator;

public class ObjFace
{
    public int[] vertexIndices;	// vertex indices
    public int[] texCoordIndices; // texture coordinate indices
    public int[] normalIndices; // normal indices
    public String material; 		// material name

    public ObjFace(int[] vertexIndices, int[] texCoordIndices, int[] normalIndices,
                   String material)
    {
        this.vertexIndices = vertexIndices;
        this.texCoordIndices = texCoordIndices;
        this.normalIndices = normalIndices;
        this.material = material;
    }

    public static class byMaterial  implements
            Comparator
    {
        /**
         * Orders faces by the hashCode of the material name, with null counted as 0. Faces with
         * the same name therefore sort next to each other, but the order between different names
         * is not alphabetical. Arguments that are not ObjFace objects throw ClassCastException.
         */
        public int compare(Object arg0, Object arg1)
        {
            return Integer.compare((((ObjFace)arg0).material == null) ? 0 : ((ObjFace)arg0).material.hashCode(),
                    (((ObjFace)arg1).material == null) ? 0 : ((ObjFace)arg1).material.hashCode());
        }
    }
}
