/*
 * Room entity for table tb_res_unlock; its instances are Java-serializable.
 */
package cn.ralmevia.paper.room.entity;

import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "tb_res_unlock")
public final class ResUnlock implements Serializable {
}
