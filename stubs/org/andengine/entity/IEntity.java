/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.entity;

public interface IEntity {
	void setX(float pX);

	void setY(float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);
}
