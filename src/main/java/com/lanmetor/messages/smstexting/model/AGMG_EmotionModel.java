/*
 * Holds an int id and a name, where identity is the id alone.
 */
package com.lanmetor.messages.smstexting.model;

public class AGMG_EmotionModel {

private int id;
private String name;

public AGMG_EmotionModel() {
	super();
}

public AGMG_EmotionModel(final int id, final String name) {
	super();
	this.id = id;
	this.name = name;
}

public int getId() {
	return id;
}

public void setId(final int id) {
	this.id = id;
}

public String getName() {
	return name;
}

public void setName(final String name) {
	this.name = name;
}

@Override
public int hashCode() {
	final int prime = 31;
	int result = 1;
	// The result is 31 + id, so id 5 hashes to 36, which matches equals comparing only the id.
	result = prime * result + id;

	return result;
}

@Override
public boolean equals(Object obj) {
	if (this == obj) {
		return true;
	}
	if (obj == null) {
		return false;
	}
	// An exact class match is required, so a subclass instance never equals a base instance even
	// with the same id.
	if (getClass() != obj.getClass()) {
		return false;
	}
	AGMG_EmotionModel other = (AGMG_EmotionModel) obj;
	// The name is ignored, so two objects with the same id but different names are equal.
	return id == other.id;
}

@Override
public String toString() {
	return "Product [id=" + id + ", name=" + name + "]";
}
}
